/*
 * Login entry screen offering SMS-code login, a switch to password login, and WeChat login.
 * Sending a code makes this activity the request callback, and a successful "User.Verifycode"
 * response opens the code-entry screen with the typed phone. WeChat login goes out through the
 * app's WeChat API and comes back through the WxLoginCallbacks listener. The result is then
 * exchanged with the server: a returned token leaves the screen, and an empty one leads to phone
 * binding.
 */
package com.app.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.MyApplication;
import com.app.base.BaseActivity;
import com.app.binding.fields.StringState;
import com.app.event.LoginEvent;
import com.app.manager.WxLoginCallbacks;
import com.app.model.SimpleResponse;
import com.app.model.SystemConfig;
import com.app.model.User;
import com.app.model.WxUserInfo;
import com.app.module.common.activity.WebViewActivity;
import com.app.module.main.activity.MainActivity;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zj.startuan.R;

import app.databinding.LoginBaseBinding;
import lib.net.request.ApiRequest;
import app.utils.AppUtils;

import java.io.Serializable;

public class LoginVerifycodeActivity extends BaseActivity<LoginBaseBinding> implements ApiRequest.LoadCallback, View.OnClickListener, WxLoginCallbacks.LoginCallback {
    /**
     * source defaults to 0 and decides what leaving the screen does in onBackPressed; it is also
     * handed to the password screen as its mode.
     */
    public static class VerifycodeParams implements Serializable {
        private int source = 0;
        public int getSource() {
            return source;
        }
        public VerifycodeParams setSource(int source) {
            this.source = source;
            return this;
        }
    }


    private StringState verifyParams = new StringState();
    private VerifycodeParams loginParams;

    /**
     * Set when the WeChat request goes out; onResume and onLoginSuccess both clear it.
     */
    private boolean wechatPending;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_verifycode;
    }

    /**
     * The same exit rule also runs from the clear button, from LoginEvent, and after a WeChat
     * login that returns a token.
     */
    @Override
    public void onBackPressed() {
        // Source 0 opens MainActivity before finishing and source 1 just finishes; any other value
        // leaves the screen open, so back does nothing.
        if (loginParams.getSource() == 0) {
            MainActivity.start(LoginVerifycodeActivity.this);
            finish();
        } else if (loginParams.getSource() == 1) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (AppUtils.isFastClick(id)) return;

        if (id == R.id.tv_send) {
            showDefaultLoading();
            // The scene passed here is the same string handed to the code-entry screen in
            // onSuccess.
            account.getUserApi().sendVerifyCode(" sms_login", verifyParams.getText(), this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loginParams = (VerifycodeParams) (savedInstanceState == null ? getIntent().getExtras() : savedInstanceState).getSerializable("key_param");

        binding.setUserInfo(verifyParams);

        binding.labelText.setOnClickListener(this);
        binding.clearButton.setOnClickListener(new ThrottledClickListener(v -> {
            onBackPressed();
        }));
        binding.areaCodeText.setOnClickListener(v -> {
            LoginPasswordActivity.PasswordParam passwordParam = new LoginPasswordActivity.PasswordParam();
            passwordParam.setMode(loginParams.source);
            LoginPasswordActivity.start(LoginVerifycodeActivity.this, passwordParam);
        });

        binding.eyeButton.setOnClickListener(new ThrottledClickListener(view -> {
            // 微信登录
            showLoadingDialog("", true);
            wechatPending = true;
            // Asks for the snsapi_userinfo scope; the outcome arrives later in onLoginSuccess or
            // onLoginError through WxLoginCallbacks, which this activity joins below.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            MyApplication.getInstance().getWxApi().sendReq(req);
        }));

        dataHelper.register(this, LoginEvent.class);
        // The shared WxLoginCallbacks instance holds this activity as a listener until
        // removeLoginCallback in onDestroy.
        WxLoginCallbacks.getInstance().addLoginCallback(this);

        account.getSystemApi().getSystemConfig(new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                binding.setSystemConfig(((SystemConfig.Response) data).getData().getInfo());
                // The protocol link gets its click listener only after the system config arrives,
                // because it reads the URL from the bound config.
                binding.loginText.setOnClickListener(new ThrottledClickListener(view -> {
                    WebViewActivity.WebViewParams webParams = new WebViewActivity.WebViewParams();
                    webParams.setUrl(binding.getSystemConfig().getProtocolServiceUrl());
                    WebViewActivity.launch(LoginVerifycodeActivity.this, webParams);
                }));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "key_param" key that onCreate reads on recreation; without it,
        // loginParams would be null after recreation.
        outState.putSerializable("key_param", loginParams);
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.content, true, true, R.color.navigationColor, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataHelper.unregister(this);
        WxLoginCallbacks.getInstance().removeLoginCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from WeChat resumes this activity; if no login result has cleared the flag by
        // then, the loading dialog is released so it does not stay up.
        if (wechatPending) {
            wechatPending = false;
            releaseLoading();
        }
    }

    public static void start(Context context) {
        // Default params carry source 0, so leaving this screen then opens MainActivity.
        start(context, new VerifycodeParams());
    }

    public static void start(Context context, VerifycodeParams paramsModel) {
        Intent intent = new Intent(context, LoginVerifycodeActivity.class);
        intent.putExtra("key_param", paramsModel);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onData(Object data) {
        if (data instanceof LoginEvent) {
            onBackPressed();
        }
    }

    /**
     * Left empty, without calling super.onStart.
     */
    @Override
    public void onStart(ApiRequest request) {
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        // Only the code-request response is handled; other API results reaching this callback are
        // ignored.
        if (request.getApiName().equals("User.Verifycode")) {
            SimpleResponse response = (SimpleResponse) data;
            releaseLoading();
            ToastUtil.showSuccessToast(response.getData().getMsg());

            LoginInputVerifycodeActivity.VerifycodeParam verifycodeParam = new LoginInputVerifycodeActivity.VerifycodeParam();
            verifycodeParam.setScene(" sms_login");
            verifycodeParam.setPhone(verifyParams.getText());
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

    @Override
    public void onLoginSuccess(final WxUserInfo userInfo) {
        // Cleared first so that an onResume after returning from WeChat does not release the
        // loading dialog while the server login below is still running.
        wechatPending = false;

        account.getUserApi().wechatLogin(
            userInfo.getUnionid(),
            userInfo.getOpenid(),
            userInfo.getNickname(),
            userInfo.getHeadimgurl(),
            "" + userInfo.getSex(),
            new ApiRequest.ResponseCallback() {
                @Override
                public void onSuccess(ApiRequest request, Object data) {
                    releaseLoading();

                    User.Response response = (User.Response) data;
                    // A non-empty token exits through onBackPressed; a null or empty one
                    // (TextUtils.isEmpty covers both) opens the phone-binding screen carrying the
                    // same WeChat user info.
                    if (!TextUtils.isEmpty(response.getData().getInfo().getToken())) {
                        onBackPressed();
                    } else {
                        LoginBindPhoneActivity.BindPhoneParam bindParam = new LoginBindPhoneActivity.BindPhoneParam();
                        bindParam.setWxUserInfo(userInfo);
                        LoginBindPhoneActivity.start(LoginVerifycodeActivity.this, bindParam);
                    }
                }
                @Override
                public void onError(ApiRequest request, int code, String error) {
                    releaseLoading();
                    ToastUtil.showFailedToast(error);
                }
            }
        );
    }

    @Override
    public void onLoginError(int code, String error) {
        // A WeChat-side failure releases the loading dialog and shows the error; wechatPending
        // stays set, so the next onResume calls releaseLoading again.
        releaseLoading();
        ToastUtil.showFailedToast(error);
    }
}
