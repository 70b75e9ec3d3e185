/*
 * Binds a screen made of a title bar and a radio group with three radio buttons under a root
 * ConstraintLayout, with no variables. Each view is found by its id and stored at a fixed index.
 * The constructor passes indexes 1 to 5 to RadioGroupBinding, and executeBindings only clears the
 * dirty mark that the constructor sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class RadioGroupTitleBinding extends RadioGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the index its view gets in the array from mapBindings; index 0 is left
        // for the root layout.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_dev, 3);
        sViewsWithIds.put(R.id.rb_cst, 4);
        sViewsWithIds.put(R.id.rb_online, 5);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public RadioGroupTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root at index 0 and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RadioGroupTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 (rb_cst) is passed as cstRadio and index 3 (rb_dev) as devRadio; the parameter
        // order, not the index order, decides which field gets which view.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioGroup) bindings[2]
                , (com.jaltato.customview.titlebar.TitleBar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
