/*
 * Wraps a list page layout of a title text and a RecyclerView, found by id, and passes both to
 * RecyclerListBinding2. It binds no data. invalidateAll marks the binding dirty and asks for a
 * rebind, executeBindings only clears that mark, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class ListPageBinding extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 of the mapped array is the root, so the two ids take slots 1 and 2.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.rcv, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 sets all bits, so a rebind counts as pending from construction onward.
     */
    private long dirtyFlags = -1;

    public ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the title at slot 1 and the list at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list (slot 2) goes first and the title (slot 1) second, following the superclass
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        // The root must be a ConstraintLayout, or the cast fails.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, since nothing here is data-bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
