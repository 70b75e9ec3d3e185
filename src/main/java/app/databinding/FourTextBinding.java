/*
 * Abstract binding that holds four TextViews as public final fields, each assigned once in the
 * constructor, with no variables; the concrete class decides which layout view goes into each
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
    protected FourTextBinding(Object bindingComponent, View root, int localFieldCount
    , TextView leftText 
    , TextView rightText 
    , TextView subtitleText 
    , TextView titleText 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public final TextView leftText;
    public final TextView rightText;
    public final TextView subtitleText;
    public final TextView titleText;
}
