/*
 * Holds one TextView of a layout as a public final field, passed in by a subclass constructor. No
 * variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    protected SingleTextBinding5(Object bindingComponent, View root, int localFieldCount,
        TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
