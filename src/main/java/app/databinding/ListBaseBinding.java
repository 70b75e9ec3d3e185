/*
 * Holds a list layout's views as public final fields set once by a subclass constructor. The
 * constructor's parameter order differs from the field order, so a subclass must pass the views in
 * the constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    public final View divider;

    public final TextView footerText;

    public final RecyclerView list;

    public final TextView titleView;

    protected ListBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , RecyclerView list
            , TextView footerText
            , TextView titleView
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.footerText = footerText;
        this.list = list;
        this.titleView = titleView;
    }

}
