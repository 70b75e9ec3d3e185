/*
 * Base binding for a settings or input screen: it exposes an EditText, a TitleBar and six
 * TextViews, and declares two variables, a StringState named user and a SystemConfig, that a
 * subclass receives through its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.SystemConfig;
import com.app.binding.fields.StringState;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    public final EditText input;
    public final TitleBar titleBar;
    public final TextView tvAction;
    public final TextView tvCancel;
    public final TextView tvHint;
    public final TextView tvSubmit;
    public final TextView tvTitle;
    public final TextView tvValue;
    protected StringState mUser;
    protected SystemConfig mSystemConfig;

    /**
     * Six of the parameters are TextViews in a fixed sequence (title, value, hint, action, submit,
     * cancel), so reordering them at a call site compiles but attaches each view to the wrong
     * field.
     */
    protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input
        , TitleBar titleBar
        , TextView tvTitle
        , TextView tvValue
        , TextView tvHint
        , TextView tvAction
        , TextView tvSubmit
        , TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.titleBar = titleBar;
        this.tvAction = tvAction;
        this.tvCancel = tvCancel;
        this.tvHint = tvHint;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }
    /**
     * mUser and mSystemConfig are the protected slots for these two values and stay null until a
     * subclass sets them.
     */
    public abstract void setUser(StringState user);
    public abstract void setSystemConfig(SystemConfig systemConfig);
}
