/*
 * Connects an album-picker layout's views to the fields of AlbumPickerBaseBinding. The static
 * table maps seven view ids to slots in the array that mapBindings fills, and the private
 * constructor casts each slot into the base constructor. No layout expressions are bound, so the
 * dirty-flag cycle tracks only a full invalidation. The constructor calls invalidateAll, which
 * sets bit 0x1 and requests a rebind, and executeBindings later clears the flags without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class AlbumPickerBinding extends AlbumPickerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the seven ids
     * take slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.gvImageList, 2);
        sViewsWithIds.put(R.id.ivCamera, 3);
        sViewsWithIds.put(R.id.rlBottom, 4);
        sViewsWithIds.put(R.id.llFolder, 5);
        sViewsWithIds.put(R.id.tvFolderName, 6);
        sViewsWithIds.put(R.id.tvPreView, 7);
    }
    // views
    private final RelativeLayout rootLayout;

    public AlbumPickerBinding(DataBindingComponent bindingComponent, View root) {
        // The size 8 is the root slot plus the seven id slots; mapBindings walks the tree under
        // root and fills each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlbumPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not slot order, so the
        // GridView in bindings[2] comes first; a mismatched index fails the cast with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (GridView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TitleBar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root layout; its tag is cleared here and then setRootTag marks root as
        // belonging to this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
