/*
 * setComment registers the comment in slot 0 and requests a rebind, and onFieldChange turns the
 * comment's own change notices into dirty bits. executeBindings then reads likes and is_likes only
 * when their bits, the whole-comment bit or the full-rebind bit are set. An is_likes equal to "1"
 * selects video_raised; anything else, null included, selects video_raise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

/**
 * Comment row that binds the like count and like icon on tvTime (the tagged slot 1) from a
 * VideoComment. Dirty bits: 0x1 comment replaced, 0x2 and 0x4 two of its properties, 0x8 full
 * rebind.
 */
public class VideoCommentItemBinding extends AbstractCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_portrait, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_reply, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.rcv_reply, 8);
        sViewsWithIds.put(R.id.tv_reply_number, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public VideoCommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, tvTime at the tagged slot 1, and eight id views at slots 2 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoCommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives registration slot 0, which setComment and onFieldChange
        // use for the comment.
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that mapping used to find tvTime.
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setComment(com.app.model.VideoComment comment) {
        // Moves the change listener from any previous comment to this one. A null comment leaves
        // nothing registered, and later reads give null.
        updateRegistration(0, comment);
        this.mComment = comment;
        synchronized(this) {
                // 0x1 lies in both masks, 0xd and 0xb, so a new comment refreshes both the count
                // text and the icon.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 on its own is enough, because it lies in every mask that
                // executeBindings checks.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id counts as accepted and nothing is stored; the comment is set only through
        // setComment.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((com.app.model.VideoComment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(com.app.model.VideoComment Comment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String commentLikes = null;
        boolean commentIs_likesEquals1 = false;
        java.lang.String commentIs_likes = null;
        android.graphics.drawable.Drawable commentIs_likesDrawable = null;
        com.app.model.VideoComment comment = mComment;

        if ((dirtyFlags & 0xfL) != 0) {



                // Example: a change to likes alone leaves 0x4. 0x4 & 0xd is nonzero while 0x4 &
                // 0xb is zero, so only the count text is read and written.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (comment != null) {
                        // read Comment.likes
                        commentLikes = comment.getLikes();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (comment != null) {
                        // read Comment.is_likes
                        commentIs_likes = comment.getIs_likes();
                    }


                    // read ("1").equals(Comment.is_likes)
                    commentIs_likesEquals1 = ("1").equals(commentIs_likes);
                    // These bits are added only to the local copy, after the field was cleared,
                    // and no check below tests 0x10 or 0x20.
                    if((dirtyFlags & 0xbL) != 0) {
                        if(commentIs_likesEquals1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read ("1").equals(Comment.is_likes) ? @drawable/video_raised : @drawable/video_raise
                    commentIs_likesDrawable = ((commentIs_likesEquals1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTime.getContext(), R.drawable.video_raised)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTime.getContext(), R.drawable.video_raise)));
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // Sets the chosen drawable as the left compound drawable of tvTime. With a null
            // comment this is video_raise, because is_likes is then null.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvTime, commentIs_likesDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null comment or a null likes value is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, commentLikes);
        }
    }
}
