/*
 * Holds the views of a titled dialog: a divider, cancel and confirm texts, an icon, a content
 * container and a title. The concrete binding's constructor sets them once, and they stay exposed
 * as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogTitleBinding extends ViewDataBinding {
    public final View buttonDivider;
    public final TextView cancelButton;
    public final ImageView iconView;
    /**
     * In DialogTitleBinding this field receives the view with id cl_content, not the layout's
     * root, which that subclass keeps separately.
     */
    public final ConstraintLayout rootView;
    public final TextView sureButton;
    public final TextView titleView;
    protected AbstractDialogTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View buttonDivider
        , TextView cancelButton
        , ImageView iconView
        , ConstraintLayout rootView
        , TextView sureButton
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDivider = buttonDivider;
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.rootView = rootView;
        this.sureButton = sureButton;
        this.titleView = titleView;
    }
}
