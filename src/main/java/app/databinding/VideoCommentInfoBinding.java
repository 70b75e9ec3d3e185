/*
 * Base binding for a layout that shows a com.app.model.VideoComment.Info. A FrameLayout, a
 * LinearLayout, a RecyclerView and two TextViews are stored as public final fields, and setInfo is
 * left abstract for a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoCommentInfoBinding extends ViewDataBinding{
    protected VideoCommentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.LinearLayout linearLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView nameText
        , android.widget.TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.contentText = contentText;
    }
    public abstract void setInfo(com.app.model.VideoComment.Info value);

    public final android.widget.FrameLayout frameLayout;
    public final android.widget.LinearLayout linearLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView contentText;
    /**
     * Protected and not final; nothing in this class assigns it, so any stored Info comes from a
     * subclass.
     */
    protected com.app.model.VideoComment.Info info;
}
