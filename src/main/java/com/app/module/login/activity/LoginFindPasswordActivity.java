/*
 * First step of password recovery: the user types a phone number and taps send to request an
 * "sms_forget" code. The request's result comes back to this activity and is filtered by the API
 * name "User.Verifycode". On success, LoginInputVerifycodeActivity opens with that scene and
 * phone, and the code is checked there. The close icon finishes this screen, and the
 * password-login link opens the password login screen.
 */
package com.app.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.app.binding.fields.StringState;
import com.app.common.util.ThrottledClickListener;
import com.app.model.SimpleResponse;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import app.databinding.LoginBaseBinding2;
import app.utils.AppUtils;
import lib.net.request.ApiRequest;

public class LoginFindPasswordActivity extends BaseActivity<LoginBaseBinding2> {
    private StringState phoneHolder = new StringState();

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.content, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginFindPasswordActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setPresenter(phoneHolder);
        binding.ivClose.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        // This link uses its own throttled listener instead of going through onClick.
        binding.tvPasswordLogin.setOnClickListener(new ThrottledClickListener(v -> LoginPasswordActivity.start(LoginFindPasswordActivity.this)));
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps that AppUtils.isFastClick flags for this id are ignored.
        if (AppUtils.isFastClick(id)) {
            return;
        }
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_send) {
            showDefaultLoading();
            // The activity itself is the callback, so the result arrives in onEventData and
            // onEventError filtered by "User.Verifycode".
            account.getUserApi().sendVerifyCode("sms_forget", phoneHolder.getText(), this);
        }
    }

    @Override
    public void onEvent(ApiRequest request) {
        super.onEvent(request);
    }

    @Override
    public void onEventData(ApiRequest request, Object data) {
        if (request.getApiName().equals("User.Verifycode")) {
            releaseLoading();
            // The success toast text comes from the server response, cast to SimpleResponse.
            ToastUtil.showSuccessToast(((SimpleResponse) data).getData().getMsg());
            LoginInputVerifycodeActivity.VerifycodeParam verifyParam = new LoginInputVerifycodeActivity.VerifycodeParam();
            verifyParam.setScene("sms_forget");
            verifyParam.setPhone(phoneHolder.getText());
            // This screen is not finished, so pressing back on the code screen returns here.
            LoginInputVerifycodeActivity.start(LoginFindPasswordActivity.this, verifyParam);
        }
    }

    @Override
    public void onEventError(ApiRequest request, int errCode, String msg) {
        // The base handling runs first; this screen then clears loading and shows the message only
        // for the verify-code request.
        super.onEventError(request, errCode, msg);
        if (request.getApiName().equals("User.Verifycode")) {
            releaseLoading();
            ToastUtil.showFailedToast(msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_find_password;
    }
}
