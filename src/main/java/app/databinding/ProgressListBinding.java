/*
 * Binds a list screen with a ConstraintLayout root onto TitleListBinding, handing the parent a
 * bottom LinearLayout, a ProgressView, a RecyclerView, a TitleBar and a plain View. The public
 * constructor maps six slots from the ids in viewIds, then the private constructor casts each slot
 * by index, clears the root tag, attaches the binding with setRootTag and calls invalidateAll.
 * There are no variables, so executeBindings writes no views and only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.ProgressView;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class ProgressListBinding extends TitleListBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each number is the slot in the bindings array; the private constructor reads slots 1 to
        // 5 by these numbers, so renumbering here means changing the casts too.
        viewIds.put(R.id.rcv, 1);
        viewIds.put(R.id.pv, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.ll_bottom, 4);
        viewIds.put(R.id.v_bottom_line, 5);
    }
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root at index 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so clearing the flag is all this pass does, and it is
            // what turns hasPendingBindings false.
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

    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass argument order, so slot numbers run 4, 2, 1, 3, 5;
        // the zero means no observable fields are registered.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ProgressView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TitleBar) bindings[3]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
