/*
 * Base binding exposing two RecyclerViews and a RefreshLoadLayout as final fields; it declares no
 * variables, so subclasses only supply the view references through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.RefreshLoadLayout;

public abstract class AbstractDualListBinding extends ViewDataBinding {
    public final RecyclerView listPrimary;
    public final RecyclerView listSecondary;
    public final RefreshLoadLayout refreshLayout;

    /**
     * listPrimary and listSecondary share a type, so passing them in swapped order compiles but
     * exchanges the two lists.
     */
    protected AbstractDualListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listPrimary
        , RecyclerView listSecondary
        , RefreshLoadLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.refreshLayout = refreshLayout;
    }
}
