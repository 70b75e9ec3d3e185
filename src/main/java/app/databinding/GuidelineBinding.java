/*
 * Abstract binding for a layout with a constraint guideline, three labels and a divider View, all
 * kept as public final fields set in the constructor. It declares no variables, so the views are
 * its only state, and callers reach them through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {
    protected GuidelineBinding(Object bindingComponent, View root, int localFieldCount
    , Guideline guideline 
    , TextView firstLabel 
    , TextView secondLabel 
    , TextView thirdLabel 
    , View divider 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.divider = divider;
    }
    public final Guideline guideline;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final View divider;
}
