/*
 * Abstract binding for a profile form with two text inputs, two icons, an avatar image, a
 * status-bar placeholder view and two labels, all fixed as public final fields by the constructor.
 * Two StringState variables are set through abstract setters, and the protected primaryGroup and
 * secondaryGroup fields hold them for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.StringState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class ProfileInputBinding extends ViewDataBinding {
    protected ProfileInputBinding(Object bindingComponent, View root, int localFieldCount
    , EditText firstInput 
    , EditText secondInput 
    , ImageView firstIcon 
    , ImageView secondIcon 
    , SimpleDraweeView avatarView 
    , StatusBarPlaceHolderView statusBar 
    , TextView firstLabel 
    , TextView secondLabel 
    ) {
        // localFieldCount is handed to ViewDataBinding unchanged, where it sizes the
        // observed-field slots.
        super(bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.avatarView = avatarView;
        this.statusBar = statusBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
    public final EditText firstInput;
    public final EditText secondInput;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final SimpleDraweeView avatarView;
    /**
     * The status-bar placeholder is a view in the layout, kept here like the others so callers can
     * reach it without a lookup.
     */
    public final StatusBarPlaceHolderView statusBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    protected StringState primaryGroup;
    protected StringState secondaryGroup;
    public abstract void setPrimaryGroup(StringState primaryGroup);
    public abstract void setSecondaryGroup(StringState secondaryGroup);
}
