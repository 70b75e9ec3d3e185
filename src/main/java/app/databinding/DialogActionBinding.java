/*
 * Concrete binding for a dialog layout that has views but no bound variables. The constructor
 * collects six views with mapBindings, hands five of them to GuidelineBinding and keeps the root
 * FrameLayout. invalidateAll sets a single dirty bit and executeBindings only clears it, so a
 * rebind never changes what is on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class DialogActionBinding extends GuidelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; slot 0 holds the root, and the size 6
        // given to mapBindings must exceed the highest slot, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.gl_05, 3);
        sViewsWithIds.put(R.id.tv_action1, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public DialogActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable object is ever registered, so localFieldCount is 0 and onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after the super call, so dirtyFlags is all ones at this point;
        // invalidateAll replaces that with 0x1, and hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
