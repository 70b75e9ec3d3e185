/*
 * Abstract ViewDataBinding base that holds three views, an ImageView, a RecyclerView and a
 * TextView. A subclass constructor supplies them after mapping the layout, and they stay fixed for
 * the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final RecyclerView itemList;
    public final TextView labelText;
    /**
     * Passes the binding component, root and local field count to ViewDataBinding first, then
     * keeps the three views.
     */
    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , RecyclerView itemList
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.labelText = labelText;
    }
}
