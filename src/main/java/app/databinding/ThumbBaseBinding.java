/*
 * Holds a thumbnail layout's SimpleDraweeView and the Thumb variable it shows; a subclass supplies
 * setThumb, which stores the Thumb.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.model.Thumb;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ThumbBaseBinding extends ViewDataBinding {
    protected Thumb thumb;

    public final SimpleDraweeView thumbImage;

    protected ThumbBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , SimpleDraweeView thumbImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
    }

    public abstract void setThumb(Thumb thumb);
}
