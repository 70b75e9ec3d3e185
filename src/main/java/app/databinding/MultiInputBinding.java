/*
 * Abstract binding for a form with three text inputs, two icons, a title bar and five labels,
 * fixed as public final fields by the constructor. It declares seven abstract methods that take
 * ToggleState, IntState and StringState values, left to subclasses. Protected fields hold the
 * current values for those subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.IntState;
import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class MultiInputBinding extends ViewDataBinding {
    protected MultiInputBinding(Object bindingComponent, View root, int localFieldCount
    , EditText firstInput 
    , EditText secondInput 
    , EditText thirdInput 
    , ImageView firstIcon 
    , ImageView secondIcon 
    , TitleBar titleBar 
    , TextView firstLabel 
    , TextView secondLabel 
    , TextView thirdLabel 
    , TextView fourthLabel 
    , TextView fifthLabel 
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it.
        super(bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleBar = titleBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TitleBar titleBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    /**
     * Six protected fields back the variables: two toggles, one int option and three string
     * groups.
     */
    protected ToggleState primaryField;
    protected IntState option;
    protected StringState primaryGroup;
    protected ToggleState secondaryField;
    protected StringState secondaryGroup;
    protected StringState tertiaryGroup;
    public abstract void setPrimaryField(ToggleState primaryField);
    public abstract void setOption(IntState option);
    public abstract void setPrimaryGroup(StringState primaryGroup);
    public abstract void setSecondaryField(ToggleState secondaryField);
    /**
     * resetOption takes an IntState like setOption but has no field of its own in this class.
     */
    public abstract void resetOption(IntState resetOption);
    public abstract void setSecondaryGroup(StringState secondaryGroup);
    public abstract void setTertiaryGroup(StringState tertiaryGroup);
}
