/*
 * Shows the remark of one RemoveAccountInfo.Reason in the title text view. setReason registers the
 * reason as local field 0 and sets bit 0x1, a whole-object change reported through onReasonChanged
 * sets the same bit, and invalidateAll sets 0x2. executeBindings rereads the remark whenever
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.RemoveAccountInfo;
import com.zj.startuan.R;

public class RemoveReasonBinding2 extends RemoveReasonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_flag, 2);
    }
    private final ConstraintLayout rootLayout;

    // Dirty flags
    private long dirtyFlags = -1;

    public RemoveReasonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RemoveReasonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field used by setReason; slot 2 is the id-only flag image and
        // slot 1 the title.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2], (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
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
            dirtyFlags = 0x2L;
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
        switch (localFieldId) {
            case 0:
                return onReasonChanged((RemoveAccountInfo.Reason) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the binding dirty; a change reported for any other field id returns
     * false and leaves the title as it is.
     */
    private boolean onReasonChanged(RemoveAccountInfo.Reason reason, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        RemoveAccountInfo.Reason reason = this.reason;
        String reasonRemark = null;

        // A null reason leaves the remark null, and the title is still set, to null text.
        if ((dirtyFlags & 0x3L) != 0 && reason != null) {
            reasonRemark = reason.getRemark();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, reasonRemark);
        }
    }

    /**
     * Replaces the registration under local field 0 so changes from the old reason stop arriving,
     * then sets 0x1, notifies property 75 and schedules the pass.
     */
    @Override
    public void setReason(RemoveAccountInfo.Reason reason) {
        updateRegistration(0, reason);
        this.reason = reason;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
}
