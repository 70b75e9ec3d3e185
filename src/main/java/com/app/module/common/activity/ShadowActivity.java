/*
 * Opens a screen that acts on a ShadowReason passed in the key_type extra. launch puts the reason
 * into the intent, and onCreate reads it back from the intent, or from the saved state bundle
 * after recreation. For TOKEN_INVALID it logs the user session out, starts the verify-code login
 * screen and calls finishAffinity, so the screens below this one in the task are closed and login
 * is what remains.
 */
package com.app.module.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.manager.UserSession;
import com.app.module.login.activity.LoginVerifycodeActivity;

public class ShadowActivity extends AppCompatActivity {

    private ShadowReason currentType;

    public static void launch(Context context, ShadowReason reason) {
        Intent intent = new Intent(context, ShadowActivity.class);
        intent.putExtra("key_type", reason);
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
        Bundle arg = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        currentType = (ShadowReason) arg.getSerializable("key_type");
        if (currentType == ShadowReason.TOKEN_INVALID) {// token已经失效
            UserSession.getInstance().logout();
            LoginVerifycodeActivity.start(this);
            finishAffinity();
        }
    }

    public enum ShadowReason {
        /** 登录过期**/
        TOKEN_INVALID;
    }

}
