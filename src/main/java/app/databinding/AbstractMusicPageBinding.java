/*
 * Base binding for a music list screen: final fields reference the root ConstraintLayout, a
 * MusicControlView, a RecyclerView, a RefreshLoadLayout, a status-bar placeholder view and a title
 * TextView, with no bound variables.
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

public abstract class AbstractMusicPageBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MusicControlView playControl;
    public final RecyclerView recyclerView;
    public final RefreshLoadLayout refreshLayout;
    public final StatusBarPlaceHolderView statusBar;
    public final TextView tvTitle;

    /**
     * Subclasses must pass views in this parameter order, not the field order; each argument is
     * copied once into a final field, so the references cannot be changed afterwards.
     */
    protected AbstractMusicPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , MusicControlView playControl
        , RecyclerView recyclerView
        , RefreshLoadLayout refreshLayout
        , StatusBarPlaceHolderView statusBar
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.playControl = playControl;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
    }
}
