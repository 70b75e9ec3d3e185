/*
 * Verification-code entry shared by several flows, where VerifycodeParam.scene selects what a
 * completed code does. A 60-second resend countdown ticks once per second on a Handler. When the
 * code input reports completion, onInputCompleted branches on the scene. The login scene checks
 * mobile status first. "sms_forget" resets the password, "sms_reg" registers, and "sms_bind"
 * checks status and then either binds the WeChat account or moves on to password setup. Requests
 * that pass this activity as callback return to onEventData keyed by API name. That method then
 * closes the screen or opens the password-set or registration-completion screen.
 */
package com.app.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.app.base.BaseActivity;
import com.app.binding.fields.IntState;
import com.app.common.util.ThrottledClickListener;
import com.app.model.MobileStatus;
import com.app.model.WxUserInfo;
import com.app.module.main.activity.MainActivity;
import com.app.ui.util.ToastUtil;
import com.lwjfork.code.CodeEditText;
import com.zj.startuan.R;

import androidx.databinding.BaseObservable;

import app.databinding.VerifyCodeBinding2;
import app.utils.AppUtils;
import lib.net.request.ApiRequest;

import java.io.Serializable;

public class LoginInputVerifycodeActivity extends BaseActivity<VerifyCodeBinding2> implements ApiRequest.LoadCallback, CodeEditText.OnTextChangedListener {
    private VerifycodeParam verifyParam;
    /**
     * A no-argument Handler is bound to the Looper of the thread that creates the activity, so the
     * countdown runnables run on the main thread.
     */
    private Handler handler = new Handler();
    private IntState countdown = new IntState();
    /**
     * Each run subtracts one and reposts itself for 1000 ms later while the value is still
     * positive. Starting from 60, the sixtieth run sets 0 and stops the chain about 60 seconds
     * after it was posted.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown.setValue(countdown.getValue() - 1);
            if (countdown.getValue() > 0) {
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.content, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context, VerifycodeParam verifyParam) {
        Intent starter = new Intent(context, LoginInputVerifycodeActivity.class);
        starter.putExtra("key_param", verifyParam);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity reads the param from the bundle filled by onSaveInstanceState; a
        // fresh one reads it from the intent.
        Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        verifyParam = (VerifycodeParam) args.getSerializable("key_param");
        binding.titleBar.setListener(this);
        binding.setPhoneInfo(verifyParam);
        binding.codeEditText.setOnTextChangedListener(this);
        countdown.setValue(60);
        binding.setCountdown(countdown);
        // Resending resets the counter to 60, starts a tick chain and requests a new code for the
        // same scene and phone.
        binding.resendText.setOnClickListener(new ThrottledClickListener(v -> {
            countdown.setValue(60);
            handler.postDelayed(countdownTask, 1000);
            account.getUserApi().sendVerifyCode(verifyParam.scene, verifyParam.phone, new InputVerifycodeCallback(this));
        }));
        // The first tick is posted 1 second after creation, so the displayed value starts at 60.
        handler.postDelayed(countdownTask, 1000);
        // The keyboard is shown and focus requested 500 ms after creation, through the same
        // handler that onDestroy clears.
        handler.postDelayed(() -> {
            AppUtils.showKeyboard(LoginInputVerifycodeActivity.this, binding.codeEditText);
            binding.codeEditText.requestFocus();
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable from this handler, which covers both the
        // countdown ticks and the keyboard task, so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCodeChanged(CharSequence arg0) {

    }

    @Override
    public void onInputCompleted(final CharSequence str) {
        // The loading dialog shown here is released inside each branch's callbacks.
        showDefaultLoading();
        if (" sms_login".equals(verifyParam.getScene())) {
            // For this scene, mobile status is checked first, and the status string decides
            // between a password reset and a direct login.
            account.getUserApi().getMobileStatus(verifyParam.phone, new ApiRequest.ResponseCallback() {
                @Override
                public void onEventData(ApiRequest request, Object response) {
                    String status = ((MobileStatus.Response) response).getData().getInfo().getStatus();
                    // For status "0", resetPassword is sent with the code; its success opens
                    // password setup with the register flag set, and this screen finishes.
                    if ("0".equals(status)) {
                        account.getUserApi().resetPassword(verifyParam.getPhone(), str.toString(), "", "1", new ApiRequest.ResponseCallback() {
                            @Override
                            public void onEventData(ApiRequest request, Object response) {
                                releaseLoading();
                                LoginSetPasswordActivity.PasswordSetParams passwordParams = new LoginSetPasswordActivity.PasswordSetParams();
                                passwordParams.setRegister(true);
                                passwordParams.setPhone(verifyParam.getPhone());
                                passwordParams.setVerifyCode(binding.codeEditText.getText().toString());
                                LoginSetPasswordActivity.start(LoginInputVerifycodeActivity.this, passwordParams);
                                finish();
                            }

                            @Override
                            public void onEventError(ApiRequest request, int errCode, String msg) {
                                releaseLoading();
                            }
                        });

                    } else {
                        // For any other status, the phone and code log in directly; the result
                        // comes back through onEventData as "User.Loginphone", which closes this
                        // screen.
                        account.getUserApi().loginByPhone(verifyParam.getPhone(), "", str.toString(), LoginInputVerifycodeActivity.this);
                    }
                }

                @Override
                public void onEventError(ApiRequest request, int errCode, String msg) {
                    releaseLoading();
                }
            });
        } else if ("sms_forget".equals(verifyParam.getScene())) {
            // The result arrives as "User.Forget" in onEventData, which opens password setup.
            account.getUserApi().resetPassword(verifyParam.getPhone(), str.toString(), "", "1", LoginInputVerifycodeActivity.this);
        } else if ("sms_reg".equals(verifyParam.getScene())) {
            // The code here is read back from the edit text rather than from str; the result
            // arrives as "User.Register".
            account.getUserApi().register(verifyParam.getPhone(), "", binding.codeEditText.getText().toString(), "", "1", LoginInputVerifycodeActivity.this);
        } else if ("sms_bind".equals(verifyParam.getScene())) {
            account.getUserApi().getMobileStatus(verifyParam.getPhone(), new ApiRequest.ResponseCallback() {
                @Override
                public void onEventData(ApiRequest request, Object response) {
                    // Loading is released as soon as the status is known, before the bind and
                    // login requests that may follow.
                    releaseLoading();
                    String status = ((MobileStatus.Response) response).getData().getInfo().getStatus();
                    // For status "2", the WeChat account is bound to this phone, then the user is
                    // logged in by phone and code. Only after both succeed does MainActivity
                    // start, and finishAffinity finishes this activity together with the ones
                    // below it in the task.
                    if ("2".equals(status)) {
                        final WxUserInfo wxUserInfo = verifyParam.wxUserInfo;
                        account.getUserApi().bindMobile(wxUserInfo.getUnionid(), verifyParam.getPhone(), str.toString(), "", wxUserInfo.getNickname(), wxUserInfo.getHeadimgurl(), String.valueOf(wxUserInfo.getSex()), new ApiRequest.ResponseCallback() {
                            @Override
                            public void onEventData(ApiRequest request, Object response) {
                                account.getUserApi().loginByPhone(verifyParam.getPhone(), "", str.toString(), new ApiRequest.ResponseCallback() {
                                    @Override
                                    public void onEventData(ApiRequest request, Object response) {
                                        MainActivity.start(LoginInputVerifycodeActivity.this);
                                        LoginInputVerifycodeActivity.this.finishAffinity();
                                    }
                                });
                            }
                        });
                    } else {
                        // For any other status, password setup opens with the phone, the typed
                        // code and the WeChat user. This lets that screen complete the bind.
                        LoginSetPasswordActivity.PasswordSetParams passwordParams = new LoginSetPasswordActivity.PasswordSetParams();
                        passwordParams.setPhone(verifyParam.getPhone());
                        passwordParams.setVerifyCode(str.toString());
                        passwordParams.setWxUserInfo(verifyParam.wxUserInfo);
                        LoginSetPasswordActivity.start(LoginInputVerifycodeActivity.this, passwordParams);
                        finish();
                    }
                }

                @Override
                public void onEventError(ApiRequest request, int errCode, String msg) {
                    releaseLoading();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_input_verifycode;
    }

    @Override
    public void onEvent(ApiRequest request) {

    }

    @Override
    public void onEventData(ApiRequest request, Object data) {
        // Requests made with this activity as callback are told apart by API name.
        String apiName = request.getApiName();
        if (apiName.equals("User.Loginphone")) {
            releaseLoading();
            // Login success only releases loading and closes this screen.
            finish();
        } else if (apiName.equals("User.Forget")) {
            releaseLoading();
            // After a successful reset, the phone and typed code go on to the password-set screen,
            // and this screen finishes.
            LoginSetPasswordActivity.PasswordSetParams passwordParams = new LoginSetPasswordActivity.PasswordSetParams();
            passwordParams.setPhone(verifyParam.getPhone());
            passwordParams.setVerifyCode(binding.codeEditText.getText().toString());
            LoginSetPasswordActivity.start(this, passwordParams);
            finish();
        } else if (apiName.equals("User.Register")) {
            releaseLoading();
            // After registration, the completion screen opens with the phone and code; this screen
            // is not finished, so back returns to it.
            LoginCompleteRegistInfoActivity.RegistInfoParam registInfoParam = new LoginCompleteRegistInfoActivity.RegistInfoParam();
            registInfoParam.setPhone(verifyParam.getPhone());
            registInfoParam.setCode(binding.codeEditText.getText().toString());
            LoginCompleteRegistInfoActivity.start(LoginInputVerifycodeActivity.this, registInfoParam);
        }
    }

    @Override
    public void onEventError(ApiRequest request, int errCode, String msg) {
        // Each of the three requests releases loading and shows the server message, keeping the
        // user here to retry or resend.
        String apiName = request.getApiName();
        if (apiName.equals("User.Loginphone")) {
            releaseLoading();
            ToastUtil.showFailedToast(msg);
        } else if (apiName.equals("User.Forget")) {
            releaseLoading();
            ToastUtil.showFailedToast(msg);
        } else if (apiName.equals("User.Register")) {
            releaseLoading();
            ToastUtil.showFailedToast(msg);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", verifyParam);
    }

    /**
     * BaseObservable lets the layout bind to this object through setPhoneInfo, and Serializable
     * lets it travel in intents and saved state; wxUserInfo is read only in the "sms_bind" branch.
     */
    public static class VerifycodeParam extends BaseObservable implements Serializable {
        private String phone;
        private String scene;
        private WxUserInfo wxUserInfo;

        public String getPhone() {
            return phone;
        }

        public String getScene() {
            return scene;
        }

        public VerifycodeParam setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public VerifycodeParam setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public VerifycodeParam setWxUserInfo(WxUserInfo wxUserInfo) {
            this.wxUserInfo = wxUserInfo;
            return this;
        }
    }
}
