/*
 * Holds the comment text field and send button of a comment-input layout as public final fields,
 * set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CommentInputBaseBinding extends ViewDataBinding {
    public final EditText input;

    public final ImageView sendButton;

    protected CommentInputBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , EditText etComment
            , ImageView imgSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = etComment;
        this.sendButton = imgSend;
    }

}
