/*
 * Holds the login screen's views as public final fields and two bindable variables, a StringState
 * and a SystemConfig, which subclasses store through the abstract setters. The constructor sets
 * only the views, so both variables stay null until their setters run. Only systemConfig has a
 * public getter here; userInfo is readable only from subclasses and this package.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.StringState;
import com.app.model.SystemConfig;
import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public final EditText phoneInput;

    public final ImageView clearButton;

    public final ImageView eyeButton;

    public final StatusBarPlaceHolderView statusBar;

    public final TextView titleText;

    public final TextView tipText;

    public final TextView countryAreaText;

    public final TextView countryAreaValueText;

    public final TextView areaCodeText;

    public final TextView loginText;

    public final TextView labelText;

    public final TextView extraText;

    /**
     * Stored by a subclass's setUserInfo; null until then.
     */
    protected StringState userInfo;

    /**
     * Returned by getSystemConfig; null until setSystemConfig is called.
     */
    protected SystemConfig systemConfig;

    protected LoginBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , EditText phoneInput
            , ImageView clearButton
            , ImageView eyeButton
            , StatusBarPlaceHolderView statusBar
            , TextView titleText
            , TextView tipText
            , TextView countryAreaText
            , TextView countryAreaValueText
            , TextView areaCodeText
            , TextView loginText
            , TextView labelText
            , TextView extraText
    ) {
        // The local field count passed here must cover every observable a subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.clearButton = clearButton;
        this.eyeButton = eyeButton;
        this.statusBar = statusBar;
        this.titleText = titleText;
        this.tipText = tipText;
        this.countryAreaText = countryAreaText;
        this.countryAreaValueText = countryAreaValueText;
        this.areaCodeText = areaCodeText;
        this.loginText = loginText;
        this.labelText = labelText;
        this.extraText = extraText;
    }

    public SystemConfig getSystemConfig() {
        return systemConfig;
    }

    public abstract void setUserInfo(StringState userInfo);

    public abstract void setSystemConfig(SystemConfig systemConfig);

}
