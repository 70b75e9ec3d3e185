/*
 * Abstract base binding for a layout with two TextViews, a cancel text and a confirm text; a
 * subclass supplies both views to the constructor, which keeps them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
    public final TextView cancelText;
    public final TextView confirmText;
    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText
        , TextView confirmText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }
}
