/*
 * Base binding for a layout that shows a com.app.model.Activit. It keeps two Fresco
 * SimpleDraweeView images and four TextViews as public final fields, each set once in the
 * constructor, and leaves setActivity to a concrete subclass. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding before it stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityItemBinding extends ViewDataBinding{
    protected ActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , com.facebook.drawee.view.SimpleDraweeView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView timeText
        , android.widget.TextView nameText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.statusText = statusText;
    }
    public abstract void setActivity(com.app.model.Activit value);

    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    public final com.facebook.drawee.view.SimpleDraweeView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView statusText;
    /**
     * Not final and not assigned anywhere in this class, so any value it holds comes from a
     * subclass.
     */
    protected com.app.model.Activit activity;
}
