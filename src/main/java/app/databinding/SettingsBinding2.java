/*
 * Wraps a settings screen layout of a title bar, several row containers, a switch and text views,
 * all found by id, and passes them to SettingsBinding. Nothing is data-bound. The dirty flag only
 * tracks whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class SettingsBinding2 extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to its slot in the array from mapBindings. Slot 0 is the root, so the ids take
     * slots 1 through 14.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.ll_account, 2);
        viewIds.put(R.id.ll_message, 3);
        viewIds.put(R.id.iv_warn, 4);
        viewIds.put(R.id.ll_wifi, 5);
        viewIds.put(R.id.sb_wifi_play, 6);
        viewIds.put(R.id.ll_cache, 7);
        viewIds.put(R.id.tv_cache, 8);
        viewIds.put(R.id.ll_about, 9);
        viewIds.put(R.id.tv_version, 10);
        viewIds.put(R.id.ll_feedback, 11);
        viewIds.put(R.id.ll_checkupdate, 12);
        viewIds.put(R.id.tv_update_verson, 13);
        viewIds.put(R.id.tv_logout, 14);
    }
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 leaves every bit set, so a rebind counts as pending from construction onward.
     */
    private long dirtyFlags = -1;

    public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus the fourteen ids above. A view missing from the layout
        // leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. For example, slot 4 (R.id.iv_warn) comes
        // first and slot 1 (R.id.title) tenth.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
                , (com.jaltato.customview.titlebar.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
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
                // Any non-zero value means pending, and 0x1 is the only bit used.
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
        // Any variable id is accepted and ignored, since the layout binds nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldCount is 0, so no observable is registered and no report can arrive.
            return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has no views to update, so it only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
