/*
 * Opens the same web page host as WebViewActivity under a separate activity class. Its launch
 * rejects empty URLs and starts this class directly, without the status-URL redirect or the source
 * marking in the parent's launch.
 */
package com.app.module.common.activity;

import app.common.log.Logger;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class WebViewInnerActivity extends WebViewActivity {

    public static void launch(Context context, WebViewParams params) {
        if (TextUtils.isEmpty(params.getUrl())) {
            Logger.warn("url is empty!!!");
            return;
        }
        Intent intent = new Intent(context, WebViewInnerActivity.class);
        intent.putExtra("key", params);
        // 如果是activity会拥有栈信息不需要FLAG_ACTIVITY_NEW_TASK，否则添加
        // 在service，广播，receive会用到
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
