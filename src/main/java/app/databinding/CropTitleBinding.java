/*
 * Abstract binding that holds a crop image view and a title bar as public final fields, set once
 * by the constructor, for a layout with no variables; subclasses supply the view lookup and rebind
 * logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class CropTitleBinding extends ViewDataBinding {
    protected CropTitleBinding(Object bindingComponent, View root, int localFieldCount
    , CropImageView cropView 
    , TitleBar titleBar 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cropView = cropView;
        this.titleBar = titleBar;
    }
    public final CropImageView cropView;
    public final TitleBar titleBar;
}
