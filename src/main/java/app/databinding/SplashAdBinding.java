/*
 * Binds the splash ad layout onto SplashAdBaseBinding, with a ConstraintLayout root, the sdv_ad
 * image in slot 1 and the tv_skip text in slot 2. The public constructor gets a three-slot array
 * from mapBindings; the private one casts the slots, clears the root tag, attaches the binding
 * with setRootTag and calls invalidateAll. With no variables or observed fields, executeBindings
 * writes no views and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

public class SplashAdBinding extends SplashAdBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.sdv_ad, 1);
        viewIds.put(R.id.tv_skip, 2);
    }
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit dirty; invalidateAll narrows it to 1, which still counts as pending until
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public SplashAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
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

    private SplashAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which matches onFieldChange
        // returning false for every input.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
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
