/*
 * Abstract base for a form binding that keeps its two edit fields, three image views, a status-bar
 * placeholder and six text views as public final fields. It also holds three bound variables, two
 * StringState values and one ToggleState. A subclass supplies the views through the constructor
 * and implements the three setters for the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class InputFormBinding extends ViewDataBinding {

    protected StringState primaryUser;

    protected StringState secondaryUser;

    protected ToggleState draft;

    public final EditText nameInput;

    public final EditText phoneInput;

    public final ImageView avatarImage;

    public final ImageView clearImage;

    public final ImageView eyeImage;

    public final StatusBarPlaceHolderView statusBarPlaceholder;

    public final TextView labelName;

    public final TextView labelPhone;

    public final TextView labelAddress;

    public final TextView labelEmail;

    public final TextView labelRemark;

    public final TextView saveText;

    /**
     * The argument order must match the order in which the subclass passes its mapped views; views
     * of the same type placed in the wrong slots would still compile.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText nameInput
            , EditText phoneInput
            , ImageView avatarImage
            , ImageView clearImage
            , ImageView eyeImage
            , StatusBarPlaceHolderView statusBarPlaceholder
            , TextView labelName
            , TextView labelPhone
            , TextView labelAddress
            , TextView labelEmail
            , TextView labelRemark
            , TextView saveText
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register; the views are stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.clearImage = clearImage;
        this.eyeImage = eyeImage;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.labelName = labelName;
        this.labelPhone = labelPhone;
        this.labelAddress = labelAddress;
        this.labelEmail = labelEmail;
        this.labelRemark = labelRemark;
        this.saveText = saveText;
    }

    /**
     * Each of these setters is left to the subclass, which decides how the new value is stored and
     * bound.
     */
    public abstract void setDraft(ToggleState draft);

    public abstract void setPrimaryUser(StringState primaryUser);

    public abstract void setSecondaryUser(StringState secondaryUser);
}
