/*
 * Holds final references to a list page's views: the list, its refresh-and-load wrapper and the
 * title bar. A subclass supplies the inflated views to the constructor, which stores them for
 * direct access.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.RefreshLoadLayout;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class ListPageBinding2 extends ViewDataBinding {
    public final RecyclerView list;
    public final RefreshLoadLayout refreshLayout;
    public final TitleBar titleBar;

    protected ListPageBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, RefreshLoadLayout refreshLayout, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
