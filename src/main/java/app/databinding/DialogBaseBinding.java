/*
 * Holds the views of a two-button dialog: a content container, cancel and confirm texts, a content
 * text, a title, and two plain views named vH and vV. A concrete binding casts them and passes
 * them in once, and they stay final.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clContent;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView content;
    public final TextView title;
    /**
     * vH and vV are typed as plain View, so any view type the layout places there fits.
     */
    public final View vH;
    public final View vV;
    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clContent
        , TextView cancelButton
        , TextView confirmButton
        , TextView content
        , TextView title
        , View vH
        , View vV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.content = content;
        this.title = title;
        this.vH = vH;
        this.vV = vV;
    }
}
