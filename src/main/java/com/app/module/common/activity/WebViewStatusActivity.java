/*
 * Runs WebViewActivity's page hosting with its own status bar styling, and is where
 * WebViewActivity.launch sends URLs matching its status list. Its own launch rejects empty URLs
 * and starts this class directly, so it never loops back through the parent's redirect. onCreate
 * only adds a log line after the parent's setup.
 */
package com.app.module.common.activity;

import app.common.log.Logger;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zj.startuan.R;

public class WebViewStatusActivity extends WebViewActivity {

    public static void launch(Context context, WebViewParams params) {
        if (TextUtils.isEmpty(params.getUrl())) {
            Logger.warn("url is empty!!!");
            return;
        }
        Intent intent = new Intent(context, WebViewStatusActivity.class);
        intent.putExtra("key", params);
        // 如果是activity会拥有栈信息不需要FLAG_ACTIVITY_NEW_TASK，否则添加
        // 在service，广播，receive会用到
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("status webview", new Object[0]);
    }

    @Override
    public void setupStatusBar() {
        // Replaces the parent's status bar setup, first setting the window's status bar color to
        // color_fafafa.
        getWindow().setStatusBarColor(getColorRes(R.color.color_fafafa));
        com.jaltato.bar.b.a(getWindow(), true);
    }
}
