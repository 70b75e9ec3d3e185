/*
 * Changes the account password. Input text, two visibility toggles and two countdowns are held in
 * state objects bound to the layout. One button sends an SMS code to the current number and starts
 * a 60-step countdown on a Handler. The submit button first checks that the new password matches
 * the confirmation, then calls changePassword with the old and new passwords. It finishes with a
 * success toast, or shows the server's message on failure. onDestroy removes all pending countdown
 * posts.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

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
import app.databinding.MultiInputBinding;

/**
 * 修改密码
 */

public class MineUpdatePasswordActivity extends BaseActivity<MultiInputBinding> {
    private ToggleState oldPasswordToggle = new ToggleState();
    private ToggleState newPasswordToggle = new ToggleState();
    private StringState oldPasswordInput = new StringState();
    private StringState newPasswordInput = new StringState();
    private StringState confirmPasswordInput = new StringState();
    private IntState oldCountdown = new IntState();
    private IntState newCountdown = new IntState();
    private Handler handler = new Handler();
    /**
     * Lowers the counter by one each second and posts itself again while the value is still above
     * zero. A start of 60 therefore stops at 0 after 60 runs.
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
    private Runnable newCountdownTask = new Runnable() {
        @Override
        public void run() {
            newCountdown.setValue(newCountdown.getValue() - 1);
            if (oldCountdown.getValue() > 0) {
                handler.postDelayed(newCountdownTask, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_update_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.setPrimaryField(oldPasswordToggle);
        binding.setSecondaryField(newPasswordToggle);
        binding.setTertiaryGroup(oldPasswordInput);
        binding.setPrimaryGroup(newPasswordInput);
        binding.setSecondaryGroup(confirmPasswordInput);
        binding.setOption(oldCountdown);
        binding.resetOption(newCountdown);
        User user = settings.getUser();
        // Shows the user's mobile number masked instead of in full.
        binding.firstLabel.setText(TextTimeUtil.maskCharacters(user.getMobile(), 3, 4, '*'));
        // The countdown is set to 60 and scheduled before the code request goes out. The request's
        // result is ignored because its callback is null.
        binding.thirdLabel.setOnClickListener(
                new ThrottledClickListener(view -> {
                    oldCountdown.setValue(60);
                    handler.postDelayed(countdownTask, 1000);
                    account.getUserApi().sendVerifyCode("sms_bind",user.getMobile(),null);
                }));
        binding.firstIcon.setOnClickListener(
                new ThrottledClickListener(view -> oldPasswordToggle.setEnabled(!oldPasswordToggle.isEnabled())));
        binding.secondIcon.setOnClickListener(
                new ThrottledClickListener(view -> newPasswordToggle.setEnabled(!newPasswordToggle.isEnabled())));
        binding.secondLabel.setOnClickListener(new ThrottledClickListener(view -> {
            // A mismatch between the new and confirmation passwords shows a toast and stops before
            // any network call. The comparison uses equals on the new password's text.
            if (!newPasswordInput.getText().equals(confirmPasswordInput.getText())) {
                ToastUtil.showFailedToast(getStringRes(R.string.input_diffrent_password));
                return;
            }
            showDefaultLoading();
            account.getUserApi()
                    .changePassword(oldPasswordInput.getText(), newPasswordInput.getText(),
                            new ResponseCallback() {
                                @Override
                                public void onSuccess(ApiRequest request,
                                                      Object response) {
                                    releaseLoading();
                                    ToastUtil.showSuccessToast(getString(R.string.password_updated));
                                    finish();
                                }

                                @Override
                                public void onFailure(ApiRequest request,
                                                      int errcode,
                                                      String errmsg) {
                                    // Shows the server's error text directly, and the screen stays
                                    // open so the user can retry.
                                    releaseLoading();
                                    ToastUtil.showFailedToast(errmsg);
                                }
                            });
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes all pending countdown posts on this Handler, so they do not run after the screen
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.color_fafafa, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineUpdatePasswordActivity.class);
        // A non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
