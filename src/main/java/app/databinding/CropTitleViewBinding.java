/*
 * Concrete binding for the crop-with-title layout, rooted in a ConstraintLayout. The public
 * constructor has mapBindings fill a three-slot array, with slot 0 for the root, slot 1 for the
 * title bar and slot 2 for the crop image view. The private constructor passes those views up to
 * CropTitleBinding, tags the root and calls invalidateAll. With no variables and no observed
 * fields, a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class CropTitleViewBinding extends CropTitleBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.cropImageView, 2);
    }
    /**
     * Every bit is set at start, which keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public CropTitleViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
    private CropTitleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows CropTitleBinding, so slot 2, the crop view, comes before slot
        // 1, the title bar, the reverse of their slot numbers.
        super(bindingComponent, root, 0
            , (CropImageView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
