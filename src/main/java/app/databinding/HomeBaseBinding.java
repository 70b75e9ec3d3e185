/*
 * Holds the home layout's views as public final fields that a subclass sets once through the
 * constructor, so callers read them directly without searching the view tree. It declares no
 * variables or binding logic of its own; rebinding is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.RefreshLoadLayout;
import com.app.module.music.view.MusicControlView;
import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class HomeBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final MusicControlView musicControl;

    public final RecyclerView recyclerView;

    public final RefreshLoadLayout refreshLayout;

    public final StatusBarPlaceHolderView statusBar;

    public final TextView title;

    protected HomeBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , ConstraintLayout container
            , MusicControlView musicControl
            , RecyclerView recyclerView
            , RefreshLoadLayout refreshLayout
            , StatusBarPlaceHolderView statusBar
            , TextView title
    ) {
        // Passes the local field count on, which sizes the registration slots a subclass may
        // observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.musicControl = musicControl;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.title = title;
    }

}
