/*
 * Binds the empty-list layout and sizes its root from an observable ViewState. setItem registers
 * the item as observed field 0, marks it dirty and requests a rebind. Changes inside the item come
 * back through onFieldChange and onItemChanged, which set dirty bits. executeBindings then passes
 * the item's selected index, or 0 for a null item, to ViewUtils.setHeight on the root
 * ConstraintLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.binding.ViewState;
import com.zj.startuan.R;

public class EmptyListViewBinding extends EmptyListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_empty, 1);
        viewsWithIds.put(R.id.tv_empty, 2);
    }
    /**
     * Bit 0x1 marks a new or wholly changed item, 0x2 a change to its field 28, and 0x4 a full
     * invalidation; the starting value -1 sets them all.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public EmptyListViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    public void setItem(ViewState item) {
        // Registering at slot 0 drops the listener on any previous item, so only the current
        // item's changes reach onFieldChange.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports property id 18 to callbacks observing this binding.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by another thread during
            // this pass stay set for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewState item = mItem;
        int itemSelectedIndex = 0;
        // Any of the three bits triggers the update; for example, a change to field 28 leaves 0x2,
        // and 0x2 & 0x7 is 2, so the height is set again from the current selected index.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    itemSelectedIndex = item.getSelectedIndex();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.app.ui.ViewUtils.setHeight(this.rootLayout, itemSelectedIndex);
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
                dirtyFlags = 4;
        }
        requestRebind();
    }
    private EmptyListViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the item is observed.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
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
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ViewState) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ViewState Item, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change to all of the item's properties at once.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Other field ids are ignored, and false tells the base class that no rebind is needed.
        return false;
    }
}
