/*
 * Binds a tabbed search screen onto TabsBaseBinding: a ConstraintLayout root with a ViewPager, a
 * background View, a status-bar placeholder, a SlidingTabLayout and two ImageViews. mapBindings
 * fills seven slots, and the private constructor passes six of them to TabsBaseBinding in its
 * argument order and keeps slot 0 as the root. Nothing is observed, so the dirty flag only tracks
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaltato.bar.StatusBarPlaceHolderView;
import com.zj.startuan.R;

public class SearchTabsBinding extends TabsBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.vp, 1);
        viewIds.put(R.id.tab_background, 2);
        viewIds.put(R.id.sb, 3);
        viewIds.put(R.id.stl, 4);
        // iv_back and iv_search are both ImageViews; slots 5 and 6 must reach ivBack and ivSearch
        // in that order, and only the casts below enforce it.
        viewIds.put(R.id.iv_back, 5);
        viewIds.put(R.id.iv_search, 6);
    }
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public SearchTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at index 0 plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written; resetting the flag here is what ends the pending state set by
            // invalidateAll.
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

    private SearchTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in TabsBaseBinding order: 5 ivBack, 6 ivSearch, 3 statusBar, 4 tabLayout, 2
        // tabBackground, 1 viewPager; the zero means no observable fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (StatusBarPlaceHolderView) bindings[3]
            , (SlidingTabLayout) bindings[4]
            , (View) bindings[2]
            , (ViewPager) bindings[1]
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
