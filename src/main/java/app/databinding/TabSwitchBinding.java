/*
 * Abstract base holding one Tab variable and one SwitchButton view; a subclass maps the switch
 * from the layout and implements setTab.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.model.Tab;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class TabSwitchBinding extends ViewDataBinding {

    protected Tab tab;

    public final SwitchButton switchButton;

    protected TabSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchButton switchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton = switchButton;
    }

    public abstract void setTab(Tab tab);
}
