/*
 * Base binding for a comment row: it holds final references to an avatar SimpleDraweeView, a
 * nested RecyclerView, a divider View and six TextViews, and declares the setter a concrete
 * subclass implements to receive a VideoComment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.VideoComment;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AbstractCommentBinding extends ViewDataBinding {
    public final SimpleDraweeView avatar;
    public final View divider;
    public final RecyclerView rvComments;
    public final TextView tvContent;
    public final TextView tvCount;
    public final TextView tvLike;
    public final TextView tvName;
    public final TextView tvReply;
    public final TextView tvTime;
    /**
     * Protected slot for the comment passed to setComment; null until a subclass stores a value.
     */
    protected VideoComment mComment;

    /**
     * Parameters arrive in a different order from the field assignments below, and six of them are
     * TextViews, so a caller that swaps two of those compiles but binds the wrong view to each
     * field.
     */
    protected AbstractCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar
        , RecyclerView rvComments
        , TextView tvName
        , TextView tvTime
        , TextView tvContent
        , TextView tvLike
        , TextView tvReply
        , TextView tvCount
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.divider = divider;
        this.rvComments = rvComments;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.tvReply = tvReply;
        this.tvTime = tvTime;
    }
    public abstract void setComment(VideoComment comment);
}
