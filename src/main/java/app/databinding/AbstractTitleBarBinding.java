/*
 * Base binding for a title-bar layout, holding final references to a TitleBar, a title TextView
 * and left and right ImageViews, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final TitleBar titleBar;
    public final TextView tvTitle;

    /**
     * ivLeft and ivRight share a type, so passing them in reverse compiles and swaps the two
     * icons.
     */
    protected AbstractTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeft
        , ImageView ivRight
        , TitleBar titleBar
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }
}
