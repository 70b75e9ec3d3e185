/*
 * Binds a layout whose root is a FrameLayout and whose one tracked child, found by the dp id, is a
 * DonutProgress handed to DonutProgressBinding3. The public constructor asks mapBindings for a
 * two-slot array, and the private one casts the slots, clears the root tag and invalidates. No
 * variables or observed fields exist, so executeBindings only clears the flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zj.startuan.R;

public class DonutProgressBinding4 extends DonutProgressBinding3 {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 1 of the bindings array, read by the private constructor; slot 0 holds the root.
        viewIds.put(R.id.dp, 1);
    }
    private final FrameLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from the start; invalidateAll
     * narrows it to 1, which still counts as pending.
     */
    private long dirtyFlags = -1;
    public DonutProgressBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private DonutProgressBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DonutProgress) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // hasPendingBindings stays true until the first executeBindings resets the flag to zero.
        invalidateAll();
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

}
