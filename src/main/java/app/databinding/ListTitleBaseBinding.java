/*
 * Holds a list screen's views plus the BannerBinding of an included layout, all set once by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class ListTitleBaseBinding extends ViewDataBinding {
    public final TextView actionText;

    public final View divider;

    public final BannerBinding titleInclude;

    public final RecyclerView list;

    public final TitleBar titleBar;

    protected ListTitleBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , BannerBinding titleInclude
            , RecyclerView list
            , TitleBar titleBar
            , TextView actionText
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.divider = divider;
        this.titleInclude = titleInclude;
        // Makes the banner binding a child of this one, so running this binding's pending bindings
        // also runs the banner's. It must come after the assignment, or a null would be passed.
        setContainedBinding(this.titleInclude);
        this.list = list;
        this.titleBar = titleBar;
    }

}
