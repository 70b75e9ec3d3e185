/*
 * Binds a VideoComment.Info onto a comment dialog whose linear root holds a close area, a tab row,
 * a comment list and two text views, writing a comment count into contentText. setInfo registers
 * the object as observable slot 0 and sets bit 0x1. A whole-object change also sets 0x1, field 90
 * sets 0x2, and invalidateAll sets 0x4. executeBindings then picks one of two results: an empty
 * string when info is null, or the comment_num_format resource formatted with getTotal.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.VideoComment;
import com.zj.startuan.R;

public class CommentDialogBinding extends VideoCommentInfoBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views no expression reads, placed by id at indices 2 to 5; index 0 is the root and index 1
     * is contentText, which is not in this map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_close, 2);
        sViewsWithIds.put(R.id.ll_tab, 3);
        sViewsWithIds.put(R.id.rv_comment, 4);
        sViewsWithIds.put(R.id.tv_comment, 5);
    }
    // views
    private final LinearLayout mRoot;
    // runtime flag
    private long mDirtyFlags = -1;

    public CommentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, contentText and the four views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void setInfo(VideoComment.Info info) {
        updateRegistration(0, info);
        this.info = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private CommentDialogBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The four id-mapped views come first in this argument order and contentText, mapped index
        // 1, comes last.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Only the root and contentText are bound views here; the others are reached through their
        // ids.
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((VideoComment.Info) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(VideoComment.Info info, int fieldId) {
        switch (fieldId) {
            // Field 0 is the whole-object change. Field 90 sets 0x2, which is also in the 0x7
            // mask, so either change re-formats the count.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together, so a change during the writes schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        VideoComment.Info info = this.info;
        // info == null
        boolean infoIsNull = false;
        // info.total, then the text shown in contentText
        String infoTotal = null;
        // contentText.getResources().getString(R.string.comment_num_format, info.total)
        String commentNumText = null;

        // Local bits record the branch: 0x10 for a null info and 0x8 for a non-null one; they live
        // only in this local copy.
        if ((dirtyFlags & 0x7L) != 0) {
                // read info == null
                infoIsNull = (info) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (infoIsNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Only the non-null branch formats. Example: a total of "12" is passed as the argument of
        // comment_num_format through getString.
        if ((dirtyFlags & 0x8L) != 0) {
                // read info.total
                infoTotal = info != null ? info.getTotal() : null;
                // read contentText.getResources().getString(R.string.comment_num_format, info.total)
                commentNumText = (contentText.getResources().getString(R.string.comment_num_format, infoTotal));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // infoTotal is reused for the result: "" for a null info, otherwise the formatted
            // text, so a missing info clears contentText instead of formatting null.
            if (infoIsNull) {
                // read info == null ? "" : formatted comment count
                infoTotal = ("");
            } else {
                // read info == null ? "" : formatted comment count
                infoTotal = commentNumText;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, infoTotal);
        }
    }
}
