package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * firstText and secondText share a type, so their argument order must match the subclass casts.
 */
public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    protected TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
