/*
 * Part of the local JPush stand-in (the JPush SDK is not served): keeps the registration id that the
 * stand-in JPushMessageReceiver received, for JPushInterface.getRegistrationID. No counterpart in the
 * real SDK, which keeps the id internally.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public final class RegistrationStore {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private RegistrationStore() {
    }

    public static void save(Context context, String registrationId) {
        prefs(context).edit().putString(KEY_REGISTRATION_ID, registrationId == null ? "" : registrationId).apply();
    }

    static String load(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
