/*
 * Base binding for a layout whose only referenced view is a SimpleDraweeView, exposed as the final
 * field sdv; it declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AbstractThumbBinding extends ViewDataBinding {
    public final SimpleDraweeView sdv;

    protected AbstractThumbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView sdv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdv = sdv;
    }
}
