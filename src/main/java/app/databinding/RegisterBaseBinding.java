/*
 * Declares the views of a registration form, found by a concrete binding and passed up. It also
 * holds the state objects that such a binding observes. Each setter is abstract, so the subclass
 * must store the value, register it for change reports and request a rebind. The protected fields
 * are where the subclass keeps those objects.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.IntState;
import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;

public abstract class RegisterBaseBinding extends ViewDataBinding {

    public final android.widget.EditText phoneInput;
    public final android.widget.EditText codeInput;
    public final android.widget.EditText passwordInput;
    public final android.widget.EditText nickInput;
    public final android.widget.EditText emailInput;
    public final android.widget.ImageView clearPhoneButton;
    public final android.widget.ImageView clearCodeButton;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    public final android.widget.TextView sendCodeButton;
    public final android.widget.TextView loginButton;
    public final android.widget.TextView registerButton;
    public final android.widget.TextView forgotPasswordButton;
    public final android.widget.TextView otherLoginButton;
    public final android.widget.TextView agreementText;
    /**
     * stateLiveData has no setter with a matching name here. It is assigned only by subclass code.
     */
    protected IntState stateLiveData;
    protected StringState codeListener;
    protected ToggleState primaryFlag;
    protected ToggleState secondaryFlag;
    protected StringState emailListener;
    protected StringState nickListener;
    protected IntState clickHandler;
    protected StringState passwordListener;
    protected StringState phoneListener;

    /**
     * The views arrive in this fixed parameter order, whatever slot order the subclass found them
     * in.
     */
    protected RegisterBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText phoneInput
        , android.widget.EditText codeInput
        , android.widget.EditText passwordInput
        , android.widget.EditText nickInput
        , android.widget.EditText emailInput
        , android.widget.ImageView clearPhoneButton
        , android.widget.ImageView clearCodeButton
        , com.jaltato.customview.titlebar.TitleBar titleBar
        , android.widget.TextView sendCodeButton
        , android.widget.TextView loginButton
        , android.widget.TextView registerButton
        , android.widget.TextView forgotPasswordButton
        , android.widget.TextView otherLoginButton
        , android.widget.TextView agreementText
        ) {
            // localFieldCount fixes how many observable slots the subclass can register the state
            // objects in.
            super(bindingComponent, root, localFieldCount);
            this.phoneInput = phoneInput;
            this.codeInput = codeInput;
            this.passwordInput = passwordInput;
            this.nickInput = nickInput;
            this.emailInput = emailInput;
            this.clearPhoneButton = clearPhoneButton;
            this.clearCodeButton = clearCodeButton;
            this.titleBar = titleBar;
            this.sendCodeButton = sendCodeButton;
            this.loginButton = loginButton;
            this.registerButton = registerButton;
            this.forgotPasswordButton = forgotPasswordButton;
            this.otherLoginButton = otherLoginButton;
            this.agreementText = agreementText;
    }

    /**
     * The value goes to the subclass, and this class gives it no setter with a matching field
     * name.
     */
    public abstract void setLongClickHandler(IntState longClickHandler);

    public abstract void setCodeListener(StringState codeListener);

    /**
     * The two ToggleState setters fill primaryFlag and secondaryFlag, leaving the subclass to
     * decide which views each one drives.
     */
    public abstract void setPrimaryFlag(ToggleState PrimaryFlag);

    public abstract void setSecondaryFlag(ToggleState SecondaryFlag);

    public abstract void setEmailListener(StringState emailListener);

    public abstract void setNickListener(StringState nickListener);

    public abstract void setClickHandler(IntState clickHandler);

    public abstract void setPasswordListener(StringState passwordListener);

    public abstract void setPhoneListener(StringState phoneListener);

}
