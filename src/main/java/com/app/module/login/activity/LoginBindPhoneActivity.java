/*
 * Lets a user coming from a WeChat login that returned no token type a phone number and request an
 * "sms_bind" verification code for it. BindPhoneCallback handles the reply to that request. In
 * parallel, the system config is loaded so the submit text can open the protocol page in a web
 * view. The BindPhoneParam carrying the WeChat user travels in the intent on first launch and in
 * the saved-state bundle after recreation, both under "key_param".
 */
package com.app.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.BaseActivity;
import com.app.binding.fields.StringState;
import com.app.common.util.ThrottledClickListener;
import com.app.model.SystemConfig;
import com.app.model.WxUserInfo;
import com.app.module.common.activity.WebViewActivity;
import com.zj.startuan.R;

import app.databinding.AbstractSettingsBinding;
import lib.net.request.ApiRequest;

import java.io.Serializable;

public class LoginBindPhoneActivity extends BaseActivity<AbstractSettingsBinding> {
    StringState phoneHolder = new StringState();
    BindPhoneParam bindParam;

    @Override public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.content, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context, BindPhoneParam bindParam) {
        Intent starter = new Intent(context, LoginBindPhoneActivity.class);
        starter.putExtra("key_param", bindParam);
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the param comes from the bundle written in onSaveInstanceState, not
        // from the intent, so both places must use the same "key_param" key.
        Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        bindParam = (BindPhoneParam) args.getSerializable("key_param");
        binding.titleBar.setListener(this);
        binding.setUser(phoneHolder);
        binding.tvAction.setOnClickListener(new ThrottledClickListener(v -> {
            showDefaultLoading();
            // The typed number is read at tap time, so edits made after the request is sent do not
            // affect it.
            account.getUserApi().sendVerifyCode("sms_bind", phoneHolder.getText(), new BindPhoneCallback(this));
            // No callback is passed, so this activity does not consume the mobile-status response.
            account.getUserApi().getMobileStatus(phoneHolder.getText(), null);
        }));
        account.getSystemApi().getSystemConfig(new ApiRequest.ResponseCallback() {
            @Override public void onEventData(ApiRequest request, Object response) {
                SystemConfig info = ((SystemConfig.Response) response).getData().getInfo();
                binding.setSystemConfig(info);
                // The submit listener is attached only once the config has arrived, because it
                // needs the protocol URL from that response; until then this code sets no listener
                // on tvSubmit.
                binding.tvSubmit.setOnClickListener(new ThrottledClickListener(v -> {
                    WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams();
                    params.setUrl(info.getProtocolServiceUrl());
                    WebViewActivity.launch(LoginBindPhoneActivity.this, params);
                }));
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        dataHelper.unregister(this);
    }

    @Override public void onData(Object data) {

    }

    @Override protected int getLayoutId() {
        return R.layout.login_activity_bind_phone;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same param under the key that onCreate reads back when savedInstanceState is
        // non-null.
        outState.putSerializable("key_param", bindParam);
    }

    /**
     * Serializable so it can be passed as an intent extra and stored in the saved-state bundle;
     * the fluent setter returns this for chaining.
     */
    public static class BindPhoneParam implements Serializable {
        WxUserInfo wxUserInfo;

        public BindPhoneParam setWxUserInfo(WxUserInfo wxUserInfo) {
            this.wxUserInfo = wxUserInfo;
            return this;
        }
    }
}
