/*
 * Holds six views found by id under a FrameLayout root: a status bar placeholder, a title area
 * with a close image, title and next texts, and a video RecyclerView. No value is bound;
 * invalidateAll sets a single dirty bit and executeBindings only clears it, marking the pass as
 * done.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.bar.StatusBarPlaceHolderView;
import com.zj.startuan.R;

public class VideoPageBinding extends ContentPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 line up with the casts passed to the parent constructor below, so these
        // indices and those casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.area_title, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
        sViewsWithIds.put(R.id.rcv_video, 6);
    }
    private final FrameLayout rootLayout;

    // Dirty flags
    private long dirtyFlags = -1;


    public VideoPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[6], (StatusBarPlaceHolderView) bindings[1]
                , (TextView) bindings[5], (TextView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Clearing the flags makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
