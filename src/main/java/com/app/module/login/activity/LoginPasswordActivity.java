/*
 * Password login screen that also starts WeChat authorization. Phone and password are bound to two
 * StringStates, and the login tap sends loginByPhone with this activity as callback. The WeChat
 * button sends a SendAuth request. Its outcome comes back through the WxLoginCallbacks singleton,
 * which this screen joins in onCreate and leaves in onDestroy. onLoginSuccess exchanges the WeChat
 * user for an app login and then either closes the screen or opens phone binding. Back navigation,
 * the closePage hook and incoming LoginEvents all go through onBackPressed, whose result depends
 * on PasswordParam's mode.
 */
package com.app.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.MyApplication;
import com.app.base.BaseActivity;
import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.app.event.LoginEvent;
import com.app.common.util.ThrottledClickListener;
import com.app.manager.WxLoginCallbacks;
import com.app.model.User;
import com.app.model.WxUserInfo;
import com.app.module.main.activity.MainActivity;
import com.app.ui.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zj.startuan.R;

import app.databinding.InputFormBinding;
import lib.net.request.ApiRequest;
import lombok.Getter;

import java.io.Serializable;

public class LoginPasswordActivity extends BaseActivity<InputFormBinding> implements ApiRequest.LoadCallback, WxLoginCallbacks.LoginCallback {
    private PasswordParam passwordParam;
    private StringState account2 = new StringState();
    private StringState password = new StringState();
    private ToggleState pwdVisible = new ToggleState();
    private boolean awaitingWechat;

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.content, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context) {
        // With no param given, the default PasswordParam is used, whose mode is MODE_LOGIN.
        start(context, new PasswordParam());
    }

    public static void start(Context context, PasswordParam passwordParam) {
        Intent starter = new Intent(context, LoginPasswordActivity.class);
        starter.putExtra("key_param", passwordParam);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        passwordParam = (PasswordParam) args.getSerializable("key_param");
        binding.setSecondaryUser(account2);
        binding.setPrimaryUser(password);
        binding.setDraft(pwdVisible);
        binding.avatarImage.setOnClickListener(view -> onBackPressed());
        binding.saveText.setOnClickListener(view -> LoginVerifycodeActivity.start(this));
        binding.labelPhone.setOnClickListener(view -> getLogTag());
        binding.labelEmail.setOnClickListener(view -> LoginPhoneRegistActivity.start(this));
        binding.labelName.setOnClickListener(view -> LoginFindPasswordActivity.start(this));
        binding.eyeImage.setOnClickListener(view -> onEmptyAction());
        // Toggles password visibility through the ToggleState bound as the draft.
        binding.clearImage.setOnClickListener(view -> pwdVisible.setEnabled(!pwdVisible.isEnabled()));
        // A tap shows a loading dialog, marks a WeChat request as outstanding and asks the WeChat
        // SDK for the "snsapi_userinfo" scope.
        binding.eyeImage.setOnClickListener(new ThrottledClickListener(v -> {
            showLoadingDialog("", true);
            // Set before sendReq so that onResume can still drop the loading dialog if the user
            // returns before any WeChat callback has cleared the flag.
            awaitingWechat = true;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            MyApplication.getInstance().getWxApi().sendReq(req);
        }));
        // The singleton holds a reference to this activity until onDestroy removes it.
        WxLoginCallbacks.getInstance().addLoginCallback(this);
        // A LoginEvent posted elsewhere closes this screen the same way back does.
        dataHelper.register(this, LoginEvent.class);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        WxLoginCallbacks.getInstance().removeLoginCallback(this);
        dataHelper.unregister(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // If the user comes back while a WeChat request is still marked outstanding, the flag is
        // cleared and the loading dialog dropped so the screen is not left blocked.
        if (awaitingWechat) {
            awaitingWechat = false;
            releaseLoading();
        }
    }

    /**
     * Sends the phone and password login with an empty code; the result is handled in onEventData
     * and onEventError.
     */
    private void getLogTag() {
        showDefaultLoading();
        account.getUserApi().loginByPhone(account2.getText(), password.getText(), "", this);
    }

    @Override public void closePage() {
        onBackPressed();
    }

    /**
     * In MODE_LOGIN, back goes to MainActivity and finishes this screen; MODE_LOGOUT just
     * finishes. Super is never called, so any other mode value leaves back with no effect.
     */
    @Override public void onBackPressed() {
        if (passwordParam.getMode() == PasswordParam.MODE_LOGIN) {
            MainActivity.start(this);
            finish();
        } else if (passwordParam.getMode() == PasswordParam.MODE_LOGOUT) {
            finish();
        }
    }

    private void onEmptyAction() {

    }

    /**
     * Reacts to the LoginEvent registered in onCreate by leaving through the mode-dependent back
     * path.
     */
    @Override public void onData(Object data) {
        if (data instanceof LoginEvent) {
            onBackPressed();
        }
    }

    @Override public void onEvent(ApiRequest request) {

    }

    @Override
    public void onEventData(ApiRequest request, Object data) {
        if (request.getApiName().equals("User.Loginphone")) {
            // Success only clears loading; the screen itself is closed when a LoginEvent reaches
            // onData.
            releaseLoading();
        }
    }

    @Override
    public void onEventError(ApiRequest request, int errCode, String msg) {
        if (request.getApiName().equals("User.Loginphone")) {
            releaseLoading();
            ToastUtil.showFailedToast(msg);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.login_activity_password;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", passwordParam);
    }

    @Override public void onLoginSuccess(final WxUserInfo wxUserInfo) {
        awaitingWechat = false;
        // Sex is sent as a string built by concatenating with an empty string.
        account.getUserApi().wechatLogin(wxUserInfo.getUnionid(), wxUserInfo.getOpenid(), wxUserInfo.getNickname(),
                wxUserInfo.getHeadimgurl(), wxUserInfo.getSex() + "", new ApiRequest.ResponseCallback() {
                    @Override public void onEventData(ApiRequest request, Object response) {
                        releaseLoading();
                        String token = ((User.Response) response).getData().getInfo().getToken();
                        // A non-empty token leaves this screen through the mode-dependent back
                        // path. An empty one opens the bind-phone screen carrying the WeChat user,
                        // while this screen stays open.
                        if (!TextUtils.isEmpty(token)) {
                            LoginPasswordActivity.this.onBackPressed();
                        } else {
                            LoginBindPhoneActivity.BindPhoneParam bindParam = new LoginBindPhoneActivity.BindPhoneParam();
                            bindParam.setWxUserInfo(wxUserInfo);
                            LoginBindPhoneActivity.start(LoginPasswordActivity.this, bindParam);
                        }
                    }

                    @Override public void onEventError(ApiRequest request, int errCode, String msg) {
                        releaseLoading();
                        ToastUtil.showFailedToast(msg);
                    }
                });
    }

    /**
     * WeChat authorization failure clears loading and shows the message; awaitingWechat is left as
     * is, and onResume clears it.
     */
    @Override public void onLoginError(int errCode, String msg) {
        releaseLoading();
        ToastUtil.showFailedToast(msg);
    }

    /**
     * Chooses what back does on the login screen; the default is MODE_LOGIN, and setMode returns
     * this for chaining.
     */
    public static class PasswordParam implements Serializable {
        static final int MODE_LOGIN = 0;
        static final int MODE_LOGOUT = 1;
        /**
         * Lombok generates getMode, which onBackPressed reads.
         */
        @Getter
        private int mode = MODE_LOGIN;

        public PasswordParam setMode(int mode) {
            this.mode = mode;
            return this;
        }
    }
}
