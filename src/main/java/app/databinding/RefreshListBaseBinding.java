/*
 * Abstract binding base for a refreshable list screen, holding a RecyclerView, a RelativeLayout
 * container, a RefreshLoadLayout and a TitleBar, each stored once from the constructor arguments
 * in that order. It declares no variables, so subclasses only supply the mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.RefreshLoadLayout;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout container;
    public final RefreshLoadLayout refreshLayout;
    public final TitleBar titleBar;
    protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , RelativeLayout container
        , RefreshLoadLayout refreshLayout
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
