/*
 * Binds a layout made of a root FrameLayout and one DonutProgress view found by its id, with no
 * variables and nothing observed. The constructor maps both views, hands the progress view to the
 * DonutProgressBinding5 superclass, and marks the binding dirty; executeBindings only clears that
 * mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class DonutProgressBinding6 extends DonutProgressBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress view is located by this id and stored at index 1 of the mapped array, which
        // the constructor casts and passes to the superclass.
        sViewsWithIds.put(R.id.dp, 1);
    }

    private final FrameLayout container;

    private long dirtyFlags = -1;

    public DonutProgressBinding6(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: index 0 for the root container and index 1 for the id entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DonutProgressBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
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
