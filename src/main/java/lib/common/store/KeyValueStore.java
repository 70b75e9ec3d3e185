/*
 * Wraps one private SharedPreferences file behind static getters and setters. init stores the file
 * handle, and it must run before any other call, because store() throws IllegalStateException
 * while the handle is null.
 */
package lib.common.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: one SharedPreferences file, set up by the application in onCreate
 * (the launch screen reads it before anything else runs).
 */
public final class KeyValueStore {

    /**
     * Name of the preferences file; changing it starts a new, empty store.
     */
    private static final String FILE_NAME = "key_value_store";

    private static SharedPreferences preferences;

    private KeyValueStore() {
    }

    public static void init(Context context) {
        // Uses the application context, so the static field does not hold on to an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences store() {
        if (preferences == null)
            throw new IllegalStateException("KeyValueStore.init was not called");
        return preferences;
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background; a getString called right after still sees the
        // new value from memory.
        store().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        // Same as putString.
        putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        store().edit().remove(key).apply();
    }
}
