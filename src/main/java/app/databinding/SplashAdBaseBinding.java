/*
 * Abstract binding base for a splash ad layout, holding a Fresco SimpleDraweeView as adImage and a
 * TextView as skipText, both stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SplashAdBaseBinding extends ViewDataBinding {
    public final SimpleDraweeView adImage;
    public final TextView skipText;
    protected SplashAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView adImage
        , TextView skipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
        this.skipText = skipText;
    }
}
