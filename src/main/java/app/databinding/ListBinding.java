/*
 * Abstract ViewDataBinding base that holds one RecyclerView as a final public field, set once from
 * a subclass constructor.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }
}
