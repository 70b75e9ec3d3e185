/*
 * Abstract base binding for a layout with a RecyclerView list and a title TextView; a concrete
 * subclass finds both views and passes them to the constructor, which keeps them in public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final TextView titleText;
    protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemList
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
