/*
 * Concrete binding with no variables for a web page layout: it finds a WebView, a FrameLayout, a
 * plain View (v_cover) and a ProgressBar by id and passes them, with the ConstraintLayout root, to
 * WebPageBinding. Only an invalidate-all bit is tracked, and executeBindings clears it without
 * changing any view, so this binding's rebind never touches the WebView or progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class WebPageBinding2 extends WebPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4 and slot 0 is the root, hence the five slots requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.v_cover, 3);
        sViewsWithIds.put(R.id.pb, 4);
    }

    public WebPageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in WebPageBinding's parameter order (2, 4, 0, 3, 1), not slot order;
        // the root ConstraintLayout at slot 0 is handed up too, so this class keeps no root field
        // of its own.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ProgressBar) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (WebView) bindings[1]
        );
        // this.root names the inherited field, not the constructor's root parameter; its tag is
        // cleared before setRootTag.
        this.root.setTag(null);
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
        return false;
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
    protected void executeBindings() {
        synchronized(this) {
            // There is no variable to read; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 when invalidateAll runs at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
