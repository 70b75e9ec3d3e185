package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * tvCount, tvPrice and tvTitle share a type. Their argument order must match the subclass casts,
 * or values land in the wrong views.
 */
public abstract class ThreeTextBaseBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final TextView tvCount;
    public final TextView tvPrice;
    public final TextView tvTitle;
    protected ThreeTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , TextView tvCount
        , TextView tvPrice
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
}
