/*
 * Concrete binding with no variables for a page with a ConstraintLayout root: it finds a
 * status-bar placeholder, a SlidingTabLayout, a ConstraintLayout (cl_ad), a SimpleDraweeView
 * (sdv_ad), a ViewPager and a MusicControlView by resource id and hands them to MainTabBinding2.
 * Its rebind cycle only sets and clears an invalidate-all bit, so executeBindings changes no view
 * and all of these views are driven from outside this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.module.music.view.MusicControlView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaltato.bar.StatusBarPlaceHolderView;
import com.zj.startuan.R;

public class MainPageBinding extends MainTabBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root,
     * which is why the ids start at 1 and seven slots are requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.stl, 2);
        sViewsWithIds.put(R.id.cl_ad, 3);
        sViewsWithIds.put(R.id.sdv_ad, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.play_control, 6);
    }
    private final ConstraintLayout mRoot;

    public MainPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of id order to match MainTabBinding2's parameter order: 3
        // cl_ad, 6 play_control, 4 sdv_ad, 1 status, 2 stl, 5 vp. Changing the id map means
        // updating these indices to match.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (MusicControlView) bindings[6]
            , (SimpleDraweeView) bindings[4]
            , (StatusBarPlaceHolderView) bindings[1]
            , (SlidingTabLayout) bindings[2]
            , (ViewPager) bindings[5]
        );
        // The root is not passed to the superclass, so it is kept here only to clear its tag
        // before setRootTag.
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
     * The all-ones start is replaced by 0x1 when invalidateAll runs at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
