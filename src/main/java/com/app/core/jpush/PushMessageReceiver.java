/*
 * Receives push SDK callbacks for this app. Most callbacks only call the base handler and log what
 * arrived. When a notification is opened, its extras JSON is turned into a Navigation and handed
 * to NavigationHandler, and startLaunchActivity is the fallback when the extras are empty or
 * handling throws. When the device registers, the registration id is reported to the system API
 * only if a user is logged in.
 */
package com.app.core.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.app.MyApplication;
import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.app.common.util.NavigationHandler;
import com.app.model.Navigation;
import com.app.module.launch.activity.LaunchActivity;
import com.google.gson.Gson;

import app.common.log.Logger;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * 跳转到启动页
     */
    public static void startLaunchActivity(Context context) {
        // NEW_TASK is added because the context passed here can be a receiver context rather than
        // an Activity, and starting an activity from such a context needs a new task.
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If the app's task is relaunched from the background, this flag lets the system reset it
        // so that the launch screen comes up as a normal entry point.
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // With at least one activity alive, the existing task is brought to the front rather than
        // started fresh. With zero activities, only the first two flags apply.
        if (MyApplication.getInstance().getActivityCount() > 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        }
        context.startActivity(intent);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Logger.info("JIGUANG[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        Logger.info("JIGUANG[onConnected] " + connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Logger.info("JIGUANG[onMessage] " + customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Logger.info("JIGUANG[onMultiActionClicked] 用户点击了通知栏按钮");

        Bundle bundle = intent.getExtras();
        bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);

        Logger.info("JIGUANG[onNotificationSettingsCheck] isOn:" + b + ",source:" + i);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Logger.info("JIGUANG[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);

        Logger.info("JIGUANG[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.info("JIGUANG[onNotifyMessageOpened] " + message);
        String extras = message.notificationExtras;
        // A notification with null or empty extras has no navigation target, so the user just
        // lands on the launch screen.
        if (TextUtils.isEmpty(extras)) {
            startLaunchActivity(context);
            return;
        }
        try {
            Gson gson = new Gson();
            // If the extras are the JSON literal null, Gson returns null and the next line throws
            // a NullPointerException. That exception is caught below, so the user falls back to
            // the launch screen.
            Navigation nav = gson.fromJson(extras, Navigation.class);
            // The inner-webview flag is forced to true whatever the JSON says, so links opened
            // from a notification use the app's own webview.
            nav.setInnerWebview(true);
            NavigationHandler.handle(context, nav);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e);
            startLaunchActivity(context);
            return;
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Logger.info("JIGUANG[onRegister] " + s);
        // The registration id is uploaded only for a logged-in user, with a null second argument.
        // When nobody is logged in, the id is not sent from here.
        if (UserSession.getInstance().isLoggedIn()) {
            ComponentHub.getInstance().getSystemApi().setRegistrationId(s, null);
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
