/*
 * Holds typed references to the views of a content page: a root constraint layout, an icon, a
 * list, a status bar spacer, a title and a subtitle. A subclass locates the inflated views and
 * passes them to the constructor, which stores each in a final field so callers reach them without
 * lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class ContentPageBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final StatusBarPlaceHolderView statusBar;
    public final TextView title;
    public final TextView subtitle;

    /**
     * The first three arguments go straight to the library base class; the remaining ones must be
     * the inflated views, in this order.
     */
    protected ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, 
            ImageView icon, RecyclerView recyclerView, StatusBarPlaceHolderView statusBar, 
            TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.title = title;
        this.subtitle = subtitle;
    }
}
