/*
 * Binds a VideoComment to a single TextView that is also the layout root. It shows the nickname
 * followed by "：" and then the content, using two color resources. setComment registers the
 * comment in slot 0, and any report of field 0 marks it dirty again. executeBindings rebuilds the
 * whole text whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.model.VideoComment;
import com.zj.startuan.R;

public class VideoCommentBinding2 extends VideoCommentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = null;
    private final android.widget.TextView textView;
    /**
     * Bit 0x1 means the comment was replaced or reported field 0, and 0x2 means a full
     * invalidation. -1 starts with both set.
     */
    private long dirtyFlags = -1;

    public VideoCommentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root, which is the TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private VideoCommentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        // The root must be a TextView, because it is the only view bound.
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the comment. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCommentChanged((VideoComment) object, fieldId);
        }
        return false;
    }
    private boolean onCommentChanged(VideoComment object, int fieldId) {
        // Only field 0 counts as a change. Any other reported field id returns false and leaves
        // the text as shown.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setComment(VideoComment Comment) {
        // Registering before storing means reports from the new comment arrive and the old comment
        // is no longer watched.
        updateRegistration(0, Comment);
        this.comment = Comment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidDatabindingTextViewUtilsSetPrimitivePlainTextJavaLangStringCommentNicknameCommentContent = null;
        java.lang.String commentNickname = null;
        VideoComment comment = this.comment;
        java.lang.String commentContent = null;

        // Mask 0x3 covers both bits, so any change rebuilds the nickname prefix and the content
        // together.
        if ((dirtyFlags & 0x3L) != 0) {


                if (comment != null) {
                    // read comment.content
                    commentContent = comment.getContent();
                    // read comment.nickname
                    commentNickname = comment.getNickname();
                }


                // read comment.nickname + "："
                androidDatabindingTextViewUtilsSetPrimitivePlainTextJavaLangStringCommentNicknameCommentContent = (commentNickname) + ("：");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The prefix is passed with R.color.color_3f74ae and the content with
            // R.color.color_333333. getColorFromResource resolves each color through the view's
            // context.
            com.app.common.util.TextViewUtils.setStyledText(this.textView, 
            androidDatabindingTextViewUtilsSetPrimitivePlainTextJavaLangStringCommentNicknameCommentContent,
            androidx.databinding.ViewDataBinding.getColorFromResource(this.textView, R.color.color_3f74ae),
            commentContent,
            androidx.databinding.ViewDataBinding.getColorFromResource(this.textView, R.color.color_333333));
        }
    }
}
