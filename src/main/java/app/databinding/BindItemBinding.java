/*
 * Base binding for a layout that shows a com.app.model.Bind. It stores one SimpleDraweeView and
 * two TextViews as public final fields and leaves setBind to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindItemBinding extends ViewDataBinding{
    protected BindItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setBind(com.app.model.Bind value);

    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * Protected and mutable; nothing in this class writes it, so any value comes from a subclass.
     */
    protected com.app.model.Bind bind;
}
