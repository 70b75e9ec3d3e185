package com.app.database;

import androidx.room.p0;
import androidx.room.q0;

import com.app.MyApplication;

public abstract class AppDatabase extends q0 {

    private static AppDatabase instance;

    /**
     * Builds the database once, on the first call. The second null check inside the lock stops two
     * racing first callers from each building their own.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    q0.a builder = p0.a(MyApplication.getContext(), AppDatabase.class, "starfantuan");
                    builder.a();
                    instance = (AppDatabase) builder.b();
                }
            }
        }
        return instance;
    }

    public abstract MusicDao musicDao();


}
