/*
 * Concrete binding with no variables for a ConstraintLayout root holding the SimpleDraweeView sdv,
 * which it hands to AbstractThumbBinding. Its rebind cycle only sets and clears an invalidate-all
 * bit, so executeBindings leaves the image untouched and any image for sdv has to be set outside
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

public class ThumbBinding2 extends AbstractThumbBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sdv takes slot 1 and the root slot 0, so two slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sdv, 1);
    }
    private final ConstraintLayout mRoot;

    public ThumbBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ThumbBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, since nothing is registered for changes; onFieldChange accordingly
        // returns false.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
        );
        // The root is held here only to clear its tag before setRootTag.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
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

    @Override
    public void invalidateAll() {
        // Setting the single bit makes hasPendingBindings true until the scheduled executeBindings
        // clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 when invalidateAll runs at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
