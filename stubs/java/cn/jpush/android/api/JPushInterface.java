/*
 * Local stand-in for cn.jpush.android.api.JPushInterface (JPush Android SDK, not served by the registry;
 * push is an outside service with native code). No push server is contacted: the registration id is
 * whatever the stand-in receiver was last told (see JPushMessageReceiver), empty before that, as the
 * real SDK returns before registering. Only the members the app calls, plus the broadcast names the
 * stand-in receiver understands.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    /** Starts the push client; with no push server here there is nothing to connect to. */
    public static void init(Context context) {
    }

    /** The id this device was registered under, or "" when it has not registered yet. */
    public static String getRegistrationID(Context context) {
        return RegistrationStore.load(context);
    }
}
