/*
 * Binds a dialog layout whose root is a FrameLayout holding four TextViews, with no variables and
 * no observed fields. The public constructor has mapBindings fill a five-slot array, with slot 0
 * for the root and slots 1 to 4 for the ids in viewsWithIds. The private constructor then passes
 * the text views to FourTextBinding, tags the root and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class AgreementDialogBinding extends FourTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and the slot numbers decide which
        // TextView each inherited field receives.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_tip, 1);
        viewsWithIds.put(R.id.tv_content, 2);
        viewsWithIds.put(R.id.tv_agree, 3);
        viewsWithIds.put(R.id.tv_not_agree, 4);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout rootFrame;
    public AgreementDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the dirty state under
            // the instance lock.
            dirtyFlags = 0;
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
    private AgreementDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tv_agree) becomes leftText, slot 2 (tv_content) rightText, slot 4 (tv_not_agree)
        // subtitleText and slot 1 (tv_tip) titleText; localFieldCount 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
