/*
 * Local stand-in for cn.jpush.android.api.NotificationMessage (JPush SDK, not served): a notification
 * as handed to JPushMessageReceiver.onNotifyMessageArrived/Opened/Dismiss. notificationExtras holds the
 * sender's extras as a JSON string.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
