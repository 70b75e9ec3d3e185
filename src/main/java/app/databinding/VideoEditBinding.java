/*
 * Concrete binding for a video edit layout that only maps views. mapBindings finds the root and
 * twelve id views, the constructor passes those twelve to AbstractVideoTimelineBinding, and no
 * variables or observed objects are bound. The dirty-bit methods still follow the ViewDataBinding
 * contract, so the first pass after construction clears the single 0x1 bit and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class VideoEditBinding extends AbstractVideoTimelineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Twelve ids map to slots 1 to 12. No view is found by a binding tag, so only the root's tag
     * is cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editer_fl_video, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.tv_next, 3);
        sViewsWithIds.put(R.id.tv_so_slow, 4);
        sViewsWithIds.put(R.id.tv_slow, 5);
        sViewsWithIds.put(R.id.tv_normal, 6);
        sViewsWithIds.put(R.id.tv_fast, 7);
        sViewsWithIds.put(R.id.tv_so_fast, 8);
        sViewsWithIds.put(R.id.editer_fl_container, 9);
        sViewsWithIds.put(R.id.editer_rl_video_progress, 10);
        sViewsWithIds.put(R.id.editer_video_progress_view, 11);
        sViewsWithIds.put(R.id.img_play, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public VideoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 and the id views at 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 9 comes first.
        // Each cast must match the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.app.module.video.videotimeline.VideoProgressView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        synchronized(this) {
                // Sets the one bit this class uses; the constructor's call overwrites the field's
                // initial -1 with it.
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
        // There are no registration slots, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
