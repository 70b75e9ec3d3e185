package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * countText, priceText and titleText share a type. Their argument order must match the subclass casts,
 * or values land in the wrong views.
 */
public abstract class ThreeTextBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView countText;
    public final TextView priceText;
    public final TextView titleText;
    protected ThreeTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView countText
        , TextView priceText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
