/*
 * Base binding holding a RecyclerView and a RefreshLoadLayout as final fields, with no bound
 * variables; subclasses pass both views in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.RefreshLoadLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RefreshLoadLayout refreshLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
     * variable slots from it.
     */
    protected AbstractRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , RefreshLoadLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
