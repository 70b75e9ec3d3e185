/*
 * Abstract base keeping a title bar, a radio group and its three radio buttons as final fields,
 * with no bound variables. A subclass such as RadioGroupTitleBinding maps the views and passes
 * them in.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final RadioButton cstRadio;

    public final RadioButton devRadio;

    public final RadioButton onlineRadio;

    public final RadioGroup radioGroup;

    public final TitleBar titleBar;

    /**
     * The three RadioButton parameters share one type, so only their order ties each one to its
     * field.
     */
    protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioButton cstRadio
            , RadioButton devRadio
            , RadioButton onlineRadio
            , RadioGroup radioGroup
            , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cstRadio = cstRadio;
        this.devRadio = devRadio;
        this.onlineRadio = onlineRadio;
        this.radioGroup = radioGroup;
        this.titleBar = titleBar;
    }
}
