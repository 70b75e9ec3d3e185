/*
 * Shows or hides a ProgressBar according to the status of a RefreshLoadLayout.LoadState.
 * setRefreshListener stores the state object, registers it as observable local field 0 and sets
 * bit 0x1. Later changes reported by that object reach onStatusChanged, which sets 0x1 for a
 * whole-object change or 0x2 for property id 84. executeBindings takes and clears the flags, and
 * when any of 0x1, 0x2 or the invalidate bit 0x4 is set, it reads the status, asks
 * LoadState.isVisible about it and sets the bar to VISIBLE or GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.view.RefreshLoadLayout;
import com.zj.startuan.R;

public class RefreshLoadBinding2 extends RefreshLoadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text view is found by id, in slot 2; slot 1 holds the progress bar, located
        // through its tag, and slot 0 holds the root.
        sViewsWithIds.put(R.id.txt_load, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public RefreshLoadBinding2(DataBindingComponent bindingComponent, View root) {
        // The 3 slots are the root, the progress bar and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefreshLoadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single registration slot used for the load state.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The progress bar carries the visibility binding; its tag is cleared once mapping has
        // found it.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit here because bits 0x1 and 0x2 belong to the load
                // state.
                mDirtyFlags = 0x4L;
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
    public void setRefreshListener(RefreshLoadLayout.LoadState RefreshListener) {
        // Registers the state at slot 0; a new object replaces the previous registration, so only
        // the latest state drives the bar.
        updateRegistration(0, RefreshListener);
        this.refreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((RefreshLoadLayout.LoadState) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and 84 is a single property; each sets its own bit
     * and returns true to request a rebind, while any other id returns false and is ignored.
     */
    private boolean onStatusChanged(RefreshLoadLayout.LoadState RefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a change that arrives during
            // this pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        RefreshLoadLayout.LoadState refreshListener = this.refreshListener;
        // value for fieldStatusVisible
        boolean statusVisible = false;
        // value for refreshListenerStatus
        int refreshListenerStatus = 0;
        // value for fieldStatusVisible ? View.VISIBLE : View.GONE
        int progressBarVisibility = 0;
        // value for RefreshLoadLayoutLoadStateIsVisibleRefreshListenerStatus
        boolean refreshLoadLayoutLoadStateIsVisibleRefreshListenerStatus = false;


        if ((dirtyFlags & 0x7L) != 0) {


                // With a null state the status stays 0, and isVisible(0) then decides the
                // visibility.
                if (refreshListener != null) {
                    // read refreshListener.status
                    refreshListenerStatus = refreshListener.getStatus();
                }


                // read RefreshLoadLayout.LoadState.isVisible(refreshListener.status)
                refreshLoadLayoutLoadStateIsVisibleRefreshListenerStatus = RefreshLoadLayout.LoadState.isVisible(refreshListenerStatus);
            if((dirtyFlags & 0x7L) != 0) {
                if(refreshLoadLayoutLoadStateIsVisibleRefreshListenerStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                statusVisible = refreshLoadLayoutLoadStateIsVisibleRefreshListenerStatus;


                // read fieldStatusVisible ? View.VISIBLE : View.GONE
                progressBarVisibility = statusVisible ? View.VISIBLE : View.GONE;
        }
        // Example: after setRefreshListener the flags are 0x1, and 0x1 & 0x7 is nonzero; if
        // isVisible returns true for the current status the bar becomes VISIBLE, otherwise GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshListener
        flag 1 (0x2L): refreshListener property 84
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): progress bar hidden
        flag 4 (0x10L): progress bar visible
    flag mapping end*/
}
