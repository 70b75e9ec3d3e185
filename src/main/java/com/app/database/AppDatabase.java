/*
 * Lazily builds one Room database for the whole process on the first getInstance() call, then
 * hands out the song data-access object through musicDao().
 */
package com.app.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.MyApplication;

public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        // The second null check under the class lock stops two racing threads from each building
        // their own database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(MyApplication.getContext(), AppDatabase.class, "starfantuan");
                    builder.allowMainThreadQueries();
                    instance = (AppDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    public abstract MusicDao musicDao();


}
