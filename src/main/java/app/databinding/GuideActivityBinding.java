/*
 * Binds a guide screen layout made of a pager, a status bar spacer, a skip label and a page
 * indicator, with no data variables. The public constructor finds the views by id, hands them to
 * the pager base class and schedules one pass. Since nothing is observed, every pass only clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.module.common.view.PageIndicator;
import com.jaltato.bar.StatusBarPlaceHolderView;
import com.zj.startuan.R;

public class GuideActivityBinding extends PagerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
     * asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vp_guide, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
        sViewsWithIds.put(R.id.pi, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRoot;

    public GuideActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuideActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PageIndicator) bindings[4]
            , (StatusBarPlaceHolderView) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }
}
