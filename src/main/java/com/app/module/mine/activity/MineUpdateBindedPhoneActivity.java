/*
 * Changes the phone number bound to the account. State objects are bound into the layout, which
 * reads and updates them: typed text, two visibility toggles and two countdowns. Two send-code
 * buttons each start their own 60-step countdown on a shared Handler and request an SMS code, one
 * for the current number and one for the new number. The submit button sends the new number, code
 * and password to changeMobile and finishes on success. All pending countdown posts are removed in
 * onDestroy.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.app.base.BaseActivity;
import com.app.binding.fields.IntState;
import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.app.common.util.ThrottledClickListener;
import com.app.model.User;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.ResponseCallback;
import app.util.format.TextTimeUtil;
import app.databinding.RegisterBaseBinding;

/**
 * 修改绑定手机号
 */

public class MineUpdateBindedPhoneActivity extends BaseActivity<RegisterBaseBinding> {
    private ToggleState oldMobileToggle = new ToggleState();
    private ToggleState newMobileToggle = new ToggleState();
    private StringState passwordInput = new StringState();
    private StringState newPhoneInput = new StringState();
    private StringState codeInput = new StringState();
    private StringState oldPhoneInput = new StringState();
    private StringState newCodeInput = new StringState();
    private IntState oldCountdown = new IntState();
    private IntState newCountdown = new IntState();
    private Handler handler = new Handler();
    /**
     * Each run lowers the counter by one and posts itself again while the value is above zero.
     * Starting at 60 with a 1000 ms delay, it runs 60 times and stops at 0 after about a minute.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            oldCountdown.setValue(oldCountdown.getValue() - 1);
            if (oldCountdown.getValue() > 0) {
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };
    /**
     * Works like countdownTask but drives the new-number countdown. It checks its own counter, so
     * the two timers end independently.
     */
    private Runnable newCountdownTask = new Runnable() {
        @Override
        public void run() {
            newCountdown.setValue(newCountdown.getValue() - 1);
            if (newCountdown.getValue() > 0) {
                handler.postDelayed(newCountdownTask, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_update_binded_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.setPrimaryFlag(oldMobileToggle);
        binding.setSecondaryFlag(newMobileToggle);
        binding.setNickListener(passwordInput);
        binding.setPhoneListener(newPhoneInput);
        binding.setEmailListener(codeInput);
        binding.setCodeListener(oldPhoneInput);
        // The submit button also waits for the new number's code, which changeMobile reads from
        // codeInput.
        binding.setPasswordListener(codeInput);
        binding.setClickHandler(oldCountdown);
        binding.setLongClickHandler(newCountdown);
        User user = settings.getUser();
        // Shows the current mobile number in masked form rather than in full.
        binding.sendCodeButton.setText(TextTimeUtil.maskCharacters(user.getMobile(), 3, 4, '*'));
        // Starts the countdown before sending the code request for the current number. A null
        // callback means the result of that request is not handled here.
        binding.registerButton.setOnClickListener(
                new ThrottledClickListener(view -> {
                    oldCountdown.setValue(60);
                    handler.postDelayed(countdownTask, 1000);
                    account.getUserApi().sendVerifyCode("sms_bind",user.getMobile(),null);
                }));
        binding.loginButton.setOnClickListener(
                new ThrottledClickListener(view -> {
                    // A blank new number shows a toast and returns before the countdown starts, so
                    // no code is requested.
                    if (TextUtils.isEmpty(newPhoneInput.getText())) {
                        ToastUtil.showFailedToast(
                                getStringRes(R.string.please_input_new_bind_mobile));
                        return;
                    }
                    newCountdown.setValue(60);
                    handler.postDelayed(newCountdownTask, 1000);
                    account.getUserApi().sendVerifyCode("sms_bind", newPhoneInput.getText(), null);
                }));
        binding.clearPhoneButton.setOnClickListener(
                new ThrottledClickListener(view -> oldMobileToggle.setEnabled(!oldMobileToggle.isEnabled())));
        binding.clearCodeButton.setOnClickListener(
                new ThrottledClickListener(view -> newMobileToggle.setEnabled(!newMobileToggle.isEnabled())));
        binding.forgotPasswordButton.setOnClickListener(
                new ThrottledClickListener(view -> {
                    showDefaultLoading();
                    // The request sends the new number, the code from codeInput and the password,
                    // with an empty string as the last argument. The screen only finishes on
                    // success, and a failure just removes the loading state.
                    account.getUserApi().changeMobile(newPhoneInput.getText(), codeInput.getText(),
                            passwordInput.getText(),"", new ResponseCallback() {
                                @Override
                                public void onSuccess(ApiRequest request, Object response) {
                                    releaseLoading();
                                    finish();
                                }

                                @Override
                                public void onFailure(ApiRequest request, int errcode, String errmsg) {
                                    releaseLoading();
                                }
                            });
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback on this Handler, including both countdown runnables.
        // Without this they would keep firing after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.color_fafafa, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineUpdateBindedPhoneActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
