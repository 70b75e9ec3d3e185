/*
 * Wraps an inflated beauty and filter panel layout in a binding object that locates 18 views by
 * id, plus the root, and hands them to VideoEditBinding2. It watches no data. Its whole state is a
 * dirty-flag word: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class BeautyFilterBinding extends VideoEditBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, so numbering starts at 1.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.sb_choosed_filter, 1);
        viewIds.put(R.id.area, 2);
        viewIds.put(R.id.gl_05, 3);
        viewIds.put(R.id.area_filter, 4);
        viewIds.put(R.id.img_filter, 5);
        viewIds.put(R.id.tv_filter, 6);
        viewIds.put(R.id.area_beauty, 7);
        viewIds.put(R.id.img_beauty, 8);
        viewIds.put(R.id.tv_beauty, 9);
        viewIds.put(R.id.rcv_filter, 10);
        viewIds.put(R.id.rcv_filter1, 11);
        viewIds.put(R.id.area_meiyan, 12);
        viewIds.put(R.id.tv_mopi, 13);
        viewIds.put(R.id.sb_mopi, 14);
        viewIds.put(R.id.tv_meibai, 15);
        viewIds.put(R.id.sb_mebai, 16);
        viewIds.put(R.id.tv_hongrun, 17);
        viewIds.put(R.id.sb_hongrun, 18);
    }
    private final android.widget.FrameLayout rootLayout6;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    public BeautyFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 19 slots are the root slot plus the 18 id slots in viewIds. A view id that the
        // inflated layout lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private BeautyFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the superclass's parameter order, not slot order. For example, slot 2
        // (R.id.area) is the first view passed and slot 1 (R.id.sb_choosed_filter) is the tenth.
        // The 0 tells the base class that no observable objects will be registered.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.SeekBar) bindings[1]
                , (android.widget.SeekBar) bindings[18]
                , (android.widget.SeekBar) bindings[16]
                , (android.widget.SeekBar) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                );
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout6 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout6.setTag(null);
        // Ties this binding to the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this class uses. Any non-zero value just means a rebind
                // is pending.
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
        // Returns true for any id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable was registered, so no field change can arrive here.
            return false;
    }


    @Override
    protected void executeBindings() {
        // With nothing bound, a rebind only clears the pending flag, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
