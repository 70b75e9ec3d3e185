/*
 * Registration screen that asks the server to send an SMS code to the typed phone number and, once
 * that succeeds, opens the code-entry screen with the same number and the "sms_reg" scene. The
 * activity is itself the request callback, so onSuccess and onError act only on the
 * "User.Verifycode" API and ignore other responses. A system-config request at creation fills the
 * bound config and, only after it returns, wires the checkbox click to open the service-protocol
 * page.
 */
package com.app.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.app.binding.fields.StringState;
import com.app.model.SystemConfig;
import com.app.module.common.activity.WebViewActivity;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import app.databinding.SettingsInfoBaseBinding;
import lib.net.request.ApiRequest;
import app.utils.AppUtils;

/**
 * 注册
 */
public class LoginPhoneRegistActivity extends BaseActivity<SettingsInfoBaseBinding> {
    /**
     * Bound to the phone input through setTextListener in onCreate; its text is read both when
     * sending the code and when opening the next screen.
     */
    private StringState registParams = new StringState();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (AppUtils.isFastClick(id)) return;
        if (id == R.id.tv_send) {
            // A code is requested only when the agreement checkbox is ticked; otherwise a toast
            // asks the user to accept the protocol, and no request or loading indicator starts.
            if (!binding.checkBox.isChecked()) {
                ToastUtil.showFailedToast(getStringRes(R.string.read_and_accept_protocol));
            } else {
                showDefaultLoading();
                // Passing this routes the result to onSuccess and onError below, which release the
                // loading indicator shown just before.
                account.getUserApi().sendVerifyCode("sms_reg", registParams.getText(), this);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_phone_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.setListener(this);
        binding.setTextListener(registParams);

        binding.detail.setOnClickListener(this);

        account.getSystemApi().getSystemConfig(new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                binding.setSystemConfig(((SystemConfig.Response) data).getData().getInfo());
                // Set inside the response, so the checkbox gets this listener only once the config
                // has arrived; after that, each throttled click opens the protocol URL from the
                // bound config in a web view.
                binding.checkBox.setOnClickListener(new ThrottledClickListener(view -> {
                    WebViewActivity.WebViewParams webParams = new WebViewActivity.WebViewParams();
                    webParams.setUrl(binding.getSystemConfig().getProtocolServiceUrl());
                    WebViewActivity.launch(LoginPhoneRegistActivity.this, webParams);
                }));
            }
        });
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.content, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginPhoneRegistActivity.class);
        // A non-Activity context has no task to join, so Android needs FLAG_ACTIVITY_NEW_TASK to
        // start the activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onStart(ApiRequest request) {
        super.onStart(request);
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        if (request.getApiName().equals("User.Verifycode")) {
            releaseLoading();
            LoginInputVerifycodeActivity.VerifycodeParam verifycodeParam = new LoginInputVerifycodeActivity.VerifycodeParam();
            verifycodeParam.setScene("sms_reg");
            verifycodeParam.setPhone(registParams.getText());
            LoginInputVerifycodeActivity.start(this, verifycodeParam);
        }
    }

    @Override
    public void onError(ApiRequest request, int code, String error) {
        if (request.getApiName().equals("User.Verifycode")) {
            releaseLoading();
            ToastUtil.showFailedToast(error);
        }
    }
}
