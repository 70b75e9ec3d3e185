/*
 * Abstract binding for an empty-list view with an icon and a text, plus one ViewState variable;
 * subclasses implement setItem and keep the value in mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.binding.ViewState;

public abstract class EmptyListBinding extends ViewDataBinding {
    protected EmptyListBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView iconView 
    , TextView emptyText 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.emptyText = emptyText;
    }
    public final ImageView iconView;
    public final TextView emptyText;
    protected ViewState mItem;
    public abstract void setItem(ViewState item);
}
