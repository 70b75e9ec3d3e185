/*
 * Declares the views of the verification code screen (code input, title bar, and the countdown,
 * resend, phone, title and sent texts) and two bound values: an IntState countdown and the phone
 * parameters. A subclass supplies the views and implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.IntState;
import com.app.module.login.activity.LoginInputVerifycodeActivity;
import com.lwjfork.code.CodeEditText;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class VerifyCodeBinding2 extends ViewDataBinding {
    @NonNull
    public final CodeEditText codeEditText;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sentText;
    /**
     * Read by the subclass in executeBindings to fill the countdown text and to choose between the
     * countdown and resend texts.
     */
    protected IntState countdown;
    /**
     * Source of the phone number shown in phoneText.
     */
    protected LoginInputVerifycodeActivity.VerifycodeParam phoneInfo;
    protected VerifyCodeBinding2(Object bindingComponent, View root, int localFieldCount,
        CodeEditText codeEditText,
        TitleBar titleBar,
        TextView countdownText,
        TextView resendText,
        TextView phoneText,
        TextView titleText,
        TextView sentText) {
        super(bindingComponent, root, localFieldCount);
        this.codeEditText = codeEditText;
        this.titleBar = titleBar;
        this.countdownText = countdownText;
        this.resendText = resendText;
        this.phoneText = phoneText;
        this.titleText = titleText;
        this.sentText = sentText;
    }
    public abstract void setCountdown(@Nullable IntState countdown);
    public abstract void setPhoneInfo(@Nullable LoginInputVerifycodeActivity.VerifycodeParam phoneInfo);
}
