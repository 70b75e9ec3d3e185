/*
 * Abstract binding for a layout with two text inputs, two icons, a title bar and three labels,
 * whose views are fixed in the constructor. It also declares four variables, two ToggleState and
 * two StringState, whose setters are left to subclasses. The protected fields give those setters a
 * place to keep the current values for later binding passes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class DualInputBinding extends ViewDataBinding {
    protected DualInputBinding(Object bindingComponent, View root, int localFieldCount
    , EditText firstInput 
    , EditText secondInput 
    , ImageView firstIcon 
    , ImageView secondIcon 
    , TitleBar titleBar 
    , TextView firstLabel 
    , TextView secondLabel 
    , TextView thirdLabel 
    ) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its per-binding
        // observed-field slots from it.
        super(bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleBar = titleBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
    public final EditText firstInput;
    public final EditText secondInput;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TitleBar titleBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    /**
     * Toggle and string variables come in primary and secondary pairs, each with its own abstract
     * setter below.
     */
    protected ToggleState primaryField;
    protected StringState primaryGroup;
    protected ToggleState secondaryField;
    protected StringState secondaryGroup;
    public abstract void setPrimaryField(ToggleState primaryField);
    public abstract void setPrimaryGroup(StringState primaryGroup);
    public abstract void setSecondaryField(ToggleState secondaryField);
    public abstract void setSecondaryGroup(StringState secondaryGroup);
}
