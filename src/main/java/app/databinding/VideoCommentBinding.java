/*
 * Abstract base with a single protected VideoComment variable and no view fields; subclasses
 * implement setComment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.model.VideoComment;

public abstract class VideoCommentBinding extends ViewDataBinding {

    protected VideoComment comment;

    protected VideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setComment(VideoComment VideoComment);
}
