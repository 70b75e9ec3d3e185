/*
 * Base binding that keeps a SimpleDraweeView and three TextViews as public final fields, set once
 * in the constructor after ViewDataBinding receives the binding component, root and local field
 * count. It declares no variables or abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserCardBinding extends ViewDataBinding{
    protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarImage
        , android.widget.TextView titleText
        , android.widget.TextView timeText
        , android.widget.TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView contentText;
}
