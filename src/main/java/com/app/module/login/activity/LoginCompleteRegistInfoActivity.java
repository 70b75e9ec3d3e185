/*
 * Final registration step, where the user types a password twice and submits it. The phone number
 * and code come from the previous verification screen. On the tv_complete tap, matching passwords
 * are sent with the register call. That call's result returns to this activity's onEventData and
 * onEventError, filtered by the API name "User.Register". On success, a bound param logs in
 * immediately with the new password and closes the screen. Otherwise the server message is shown
 * and the password login screen opens. The param is read from the intent only, which Android
 * re-delivers on recreation.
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
import com.app.model.User;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import app.databinding.LoginInputBinding;
import app.utils.AppUtils;
import lib.net.request.ApiRequest;

import java.io.Serializable;

public class LoginCompleteRegistInfoActivity extends BaseActivity<LoginInputBinding> {
    private RegistInfoParam registParam;
    private ToggleState pwdVisible = new ToggleState();
    private ToggleState confirmVisible = new ToggleState();
    private StringState password = new StringState();
    private StringState confirmPassword = new StringState();

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.content, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context, RegistInfoParam registParam) {
        Intent starter = new Intent(context, LoginCompleteRegistInfoActivity.class);
        starter.putExtra("key_param", registParam);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        registParam = (RegistInfoParam) args.getSerializable("key_param");
        // Clicks on these views go to onClick, which dispatches on the tapped view's id.
        binding.clearText.setOnClickListener(this);
        // The two ToggleStates control password visibility; the two StringStates receive the typed
        // passwords through data binding.
        binding.setListener(pwdVisible);
        binding.setSecondListener(confirmVisible);
        binding.setTextListener(password);
        binding.setSecondTextListener(confirmPassword);
        binding.leftIcon.setOnClickListener(this);
        binding.rightIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap that AppUtils.isFastClick reports for this id is dropped before any branch runs.
        if (AppUtils.isFastClick(id)) {
            return;
        }
        if (id == R.id.tv_complete) {
            // Mismatched entries stop here with a toast, before any loading dialog is shown or
            // request is sent.
            if (!password.getText().equals(confirmPassword.getText())) {
                ToastUtil.showFailedToast(getString(R.string.input_diffrent_password));
                return;
            }
            showDefaultLoading();
            // The activity is passed as the callback, so the result comes back through onEventData
            // and onEventError below.
            account.getUserApi().register(registParam.getPhone(), "", registParam.getCode(), password.getText(), "0", this);
        } else if (id == R.id.iv_eye0) {
            pwdVisible.setEnabled(!pwdVisible.isEnabled());
        } else if (id == R.id.iv_eye) {
            confirmVisible.setEnabled(!confirmVisible.isEnabled());
        }
    }

    @Override
    public void onEvent(ApiRequest request) {

    }

    @Override
    public void onEventData(ApiRequest request, Object data) {
        // Only the register result is handled, because other requests using this activity as
        // callback also land here.
        if (request.getApiName().equals("User.Register")) {
            if (registParam.isBound) {
                // Logs in with the same phone, the new password and the verification code; loading
                // is released on both success and failure, and only success closes the screen.
                account.getUserApi().loginByPhone(registParam.phone, password.getText(), registParam.code, new ApiRequest.ResponseCallback() {
                    @Override
                    public void onEventData(ApiRequest request, Object response) {
                        releaseLoading();
                        finish();
                    }

                    @Override
                    public void onEventError(ApiRequest request, int errCode, String msg) {
                        releaseLoading();
                    }
                });
            } else {
                releaseLoading();
                // The success message is read from the register response, cast to User.Response.
                ToastUtil.showSuccessToast(((User.Response) data).getData().getMsg());
                LoginPasswordActivity.start(this);
                finish();
            }
        }
    }

    @Override
    public void onEventError(ApiRequest request, int errCode, String msg) {
        if (request.getApiName().equals("User.Register")) {
            // Failure clears the loading dialog and shows the server message, leaving the user on
            // this screen to retry.
            releaseLoading();
            ToastUtil.showFailedToast(msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_complete_infomation;
    }

    /**
     * Carries the phone and verification code forward from the code-entry screen; the setters
     * return this for chaining.
     */
    public static class RegistInfoParam implements Serializable {
        private String phone;
        private String code;
        private boolean isBound;

        public String getPhone() {
            return phone;
        }

        public String getCode() {
            return code;
        }

        public RegistInfoParam setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public RegistInfoParam setCode(String code) {
            this.code = code;
            return this;
        }
    }
}
