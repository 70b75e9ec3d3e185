package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * btnCancel and btnOk share a type, so their argument order must match the subclass casts.
 */
public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnOk;
    protected TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }
}
