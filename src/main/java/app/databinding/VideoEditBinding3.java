/*
 * Wraps a video editing screen layout of a title bar, a player frame, a video frame, a play
 * button, a progress container and a progress view, found by id, and passes them to
 * VideoTimelineBinding. It binds no data. invalidateAll sets a pending flag and requests a rebind,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class VideoEditBinding3 extends VideoTimelineBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 belongs to the root, so the six ids take slots 1 to 6.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.editer_layout_player, 2);
        viewIds.put(R.id.editer_fl_video, 3);
        viewIds.put(R.id.editer_ib_play, 4);
        viewIds.put(R.id.editer_rl_video_progress, 5);
        viewIds.put(R.id.editer_video_progress_view, 6);
    }
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending until its first rebind.
     */
    private long dirtyFlags = -1;

    public VideoEditBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids. A view missing from the layout leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private VideoEditBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the superclass parameter order. For example, slot 3
        // (R.id.editer_fl_video) is passed first and slot 1 (R.id.title) last.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.app.module.video.videotimeline.VideoProgressView) bindings[6]
                , (com.jaltato.customview.titlebar.TitleBar) bindings[1]
                );
        // The root must be a LinearLayout, or the cast fails.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // Every id is reported as set, but nothing is stored, since nothing is bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldCount is 0, so nothing is observed and no report can arrive.
            return false;
    }


    @Override
    protected void executeBindings() {
        // With no bound views, a rebind only resets the flag, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
