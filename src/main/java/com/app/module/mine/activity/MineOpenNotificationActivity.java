/*
 * Opens on the notification layout and makes the activity the title bar's listener. A throttled
 * click on the open-now button sends the user to the system notification settings of this package.
 * The static start method launches the screen from any context.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.app.base.BaseActivity;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.TitleBarBinding;

/**
 * 开启通知
 * Shown from the settings while the app's notifications are off. "Open now" leads to the system
 * notification settings of this app.
 */
public class MineOpenNotificationActivity extends BaseActivity<TitleBarBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_open_notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.openNow.setOnClickListener(new ThrottledClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package extra makes the system open this app's own notification page instead of
            // a general list.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        }));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineOpenNotificationActivity.class);
        // A non-activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK there and would throw without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
