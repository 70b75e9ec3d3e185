/*
 * Password step of the phone flows: the user types a new password twice, and the screen then
 * registers an account, resets a forgotten password, or binds the phone to a WeChat account,
 * depending on the PasswordSetParams it was started with. The params arrive as the "key_param"
 * extra and are written back to the saved state, so the chosen branch survives recreation.
 * Register and bind use their own inline callbacks. Reset uses the activity as its callback, so
 * onSuccess and onError react only to the "User.Forget" API.
 */
package com.app.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.app.event.LoginEvent;
import com.app.manager.UserSession;
import com.app.model.SimpleResponse;
import com.app.model.User;
import com.app.model.WxUserInfo;
import com.app.module.main.activity.MainActivity;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import app.databinding.DualInputBinding;
import lib.net.request.ApiRequest;

import java.io.Serializable;

public class LoginSetPasswordActivity extends BaseActivity<DualInputBinding> {
    /**
     * Serializable so it can travel as an intent extra and through the saved-instance Bundle;
     * setters return this for chaining, e.g. new
     * PasswordSetParams().setPhone(p).setVerifyCode(c).setRegister(true).
     */
    public static class PasswordSetParams implements Serializable {
        private String phone;
        private String verifyCode;
        private WxUserInfo wxUserInfo;
        /**
         * Checked in onClick before wxUserInfo, so params with register true and WeChat info set
         * still take the registration branch.
         */
        private boolean register;

        public PasswordSetParams setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public PasswordSetParams setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public PasswordSetParams setWxUserInfo(WxUserInfo wxUserInfo) {
            this.wxUserInfo = wxUserInfo;
            return this;
        }

        public PasswordSetParams setRegister(boolean register) {
            this.register = register;
            return this;
        }
    }

    private PasswordSetParams params;

    private StringState password = new StringState();
    private StringState confirmPassword = new StringState();

    /**
     * Each toggle is bound to one of the two password fields in onCreate and flipped by an icon
     * click.
     */
    private ToggleState passwordToggle = new ToggleState();
    private ToggleState confirmToggle = new ToggleState();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_set) {
            // Both entries must match exactly; for example "abc12" and "abc13" show the mismatch
            // toast and send nothing.
            if (!password.getText().equals(confirmPassword.getText())) {
                ToastUtil.showFailedToast(getString(R.string.password_not_equal));
            } else if (params.register) {
                showDefaultLoading();
                // On success the returned user is saved to UserSession first, then user info is
                // requested with no callback and MainActivity opens; on error only the loading
                // indicator is released.
                account.getUserApi().register(
                    params.phone,
                    "",
                    params.verifyCode,
                    password.getText(),
                    "0",
                    new ApiRequest.ResponseCallback() {
                        @Override
                        public void onSuccess(ApiRequest request, Object data) {
                            releaseLoading();

                            User user = ((User.Response) data).getData().getInfo();
                            UserSession.getInstance().saveUser(user);
                            account.getUserApi().getUserInfo(true, null);

                            MainActivity.start(LoginSetPasswordActivity.this);
                        }
                        @Override
                        public void onError(ApiRequest request, int code, String error) {
                            releaseLoading();
                        }
                    }
                );
            } else {
                // Without WeChat info this branch is a password reset, whose result comes back to
                // this activity's onSuccess and onError filtered on "User.Forget".
                if (params.wxUserInfo == null) {
                    showDefaultLoading();
                    account.getUserApi().resetPassword(params.phone, params.verifyCode, password.getText(), "0", LoginSetPasswordActivity.this);
                } else {
                    showDefaultLoading();
                    // Bind sends the WeChat union id, nickname, avatar URL and sex; sex becomes a
                    // string by being concatenated onto "", e.g. 1 becomes "1".
                    final WxUserInfo wxUserInfo = params.wxUserInfo;
                    account.getUserApi().bindMobile(
                            wxUserInfo.getUnionid(),
                            params.phone,
                            params.verifyCode,
                            password.getText(),
                            wxUserInfo.getNickname(),
                            wxUserInfo.getHeadimgurl(),
                            "" + wxUserInfo.getSex(),
                            new ApiRequest.ResponseCallback() {
                                @Override
                                public void onSuccess(ApiRequest request, Object data) {
                                    // Success opens MainActivity through its overload taking an
                                    // int, here 1, instead of the plain start used after
                                    // registration.
                                    MainActivity.start(LoginSetPasswordActivity.this, 1);
                                }
                                @Override
                                public void onError(ApiRequest request, int code, String error) {
                                    releaseLoading();
                                }
                            }
                    );
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_set_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch reads the params from the intent extras, and a recreation reads them from
        // the Bundle written in onSaveInstanceState; start, onSaveInstanceState and this line must
        // all use the same "key_param" key.
        this.params = (PasswordSetParams) (savedInstanceState == null ? getIntent().getExtras() : savedInstanceState).getSerializable("key_param");

        binding.titleBar.setListener(this);
        binding.setPrimaryGroup(password);
        binding.setSecondaryGroup(confirmPassword);

        binding.setPrimaryField(passwordToggle);
        binding.setSecondaryField(confirmToggle);

        binding.secondIcon.setOnClickListener(new ThrottledClickListener(v -> {
            passwordToggle.setEnabled(!passwordToggle.isEnabled());
        }));
        binding.firstIcon.setOnClickListener(new ThrottledClickListener(v -> {
            confirmToggle.setEnabled(!confirmToggle.isEnabled());
        }));

        // onClick acts only when the clicked view's id is R.id.tv_set.
        binding.firstLabel.setOnClickListener(this);

        // Lets another screen close this one with LoginEvent; it is unregistered in
        // onDestroy.
        dataHelper.register(this, LoginEvent.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, onCreate would find no "key_param" entry in the saved Bundle after
        // recreation.
        outState.putSerializable("key_param", params);
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.content, true, true, R.color.navigationColor, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataHelper.unregister(this);
    }

    public static void start(Context context, PasswordSetParams paramsModel) {
        Intent intent = new Intent(context, LoginSetPasswordActivity.class);
        intent.putExtra("key_param", paramsModel);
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
        if (request.getApiName().equals("User.Forget")) {
            releaseLoading();
            SimpleResponse response = (SimpleResponse) data;
            // The success toast shows the message text from the server response.
            ToastUtil.showSuccessToast(response.getData().getMsg());

            // This screen is not finished here; it closes on LoginEvent.
            LoginPasswordActivity.start(this);
        }
    }

    @Override
    public void onError(ApiRequest request, int code, String error) {
        if (request.getApiName().equals("User.Forget")) {
            releaseLoading();
            ToastUtil.showFailedToast(error);
        }
    }

    @Override
    public void onData(Object data) {
        // Any other data delivered here is ignored.
        if (data instanceof LoginEvent) {
            finish();
        }
    }
}
