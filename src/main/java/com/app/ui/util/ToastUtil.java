/*
 * Shows centered custom toasts in three styles: plain, success and failure. All three share
 * lastMessage and lastShowTime, so the same text shown again within 1500 ms is dropped, whichever
 * method shows it. The toast itself is made from the application instance, but its background
 * comes from appContext, so setContext must run before the first toast.
 */
package com.app.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.app.MyApplication;
import com.app.toast.CustomToast;
import com.zj.startuan.R;

/**
 * 吐司显示工具类
 */

public class ToastUtil {

    /**
     * Must be called before any show method; otherwise appContext is null when the background
     * drawable is loaded.
     */
    public static void setContext(Context context) {
        ToastUtil.appContext = context;
    }

    private static Context appContext;

    public static void showSuccessToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Example: the same text at 0 ms and again at 1000 ms shows only once, but a third call at
        // 1600 ms shows again. A different text shows right away and becomes the new lastMessage.
        if (message.equals(lastMessage) && System.currentTimeMillis() - lastShowTime < 1500) {
            return;
        }

        lastMessage = message;
        lastShowTime = System.currentTimeMillis();

        CustomToast toast = CustomToast.makeText(MyApplication.getInstance(), message, 0, 1);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setBackground(appContext.getResources().getDrawable(R.drawable.toast_bg));
        toast.setIcon(R.drawable.toast_success);
        toast.show();
    }

    public static void showToast(String message) {
        showToast(message, 0);
    }

    /**
     * 展示吐司
     */
    public static void showToast(String message, int length) {
        // The length is passed straight to CustomToast.makeText; the one-argument overload uses 0.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (message.equals(lastMessage) && System.currentTimeMillis() - lastShowTime < 1500) {
            return;
        }

        lastMessage = message;
        lastShowTime = System.currentTimeMillis();
        CustomToast toast = CustomToast.makeText(MyApplication.getInstance(), message, length, 1);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setBackground(appContext.getResources().getDrawable(R.drawable.toast_bg));
        toast.show();
    }

    public static void showFailedToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (message.equals(lastMessage) && System.currentTimeMillis() - lastShowTime < 1500) {
            return;
        }

        lastMessage = message;
        lastShowTime = System.currentTimeMillis();
        CustomToast toast = CustomToast.makeText(MyApplication.getInstance(), message, 0, 1);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setBackground(appContext.getResources().getDrawable(R.drawable.toast_bg));
        toast.setIcon(R.drawable.toast_failed);
        toast.show();
    }

    /**
     * These fields are shared by all three show methods and are updated only when a toast is
     * actually shown.
     */
    private static String lastMessage;
    private static long lastShowTime;
}
