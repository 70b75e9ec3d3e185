/*
 * Holds the views of a settings detail form (an input, a title bar, text views and a check box),
 * passed up by a concrete binding. It also holds a SystemConfig and a StringState that the
 * subclass's setters store and observe. Only the config has a getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.model.SystemConfig;
import com.app.binding.fields.StringState;

public abstract class SettingsInfoBaseBinding extends ViewDataBinding {

    public final android.widget.EditText input;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    public final android.widget.TextView summary;
    public final android.widget.TextView action;
    public final android.widget.TextView subtitle;
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView detail;
    public final android.widget.TextView footer;
    /**
     * Stays null until a subclass's setSystemConfig stores a value, so getSystemConfig returns
     * null before then.
     */
    protected SystemConfig mConfig;
    /**
     * The subclass's setTextListener stores into this field. This class offers no getter for it.
     */
    protected StringState mListener;

    protected SettingsInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText input
        , com.jaltato.customview.titlebar.TitleBar titleBar
        , android.widget.TextView summary
        , android.widget.TextView action
        , android.widget.TextView subtitle
        , android.widget.CheckBox checkBox
        , android.widget.TextView detail
        , android.widget.TextView footer
        ) {
            // localFieldCount tells the base binding how many observable slots to reserve for the
            // two state objects.
            super(bindingComponent, root, localFieldCount);
            this.input = input;
            this.titleBar = titleBar;
            this.summary = summary;
            this.action = action;
            this.subtitle = subtitle;
            this.checkBox = checkBox;
            this.detail = detail;
            this.footer = footer;
    }

    public abstract void setSystemConfig(SystemConfig config);
    public SystemConfig getSystemConfig() {
        return mConfig;
    }

    public abstract void setTextListener(StringState listener);

}
