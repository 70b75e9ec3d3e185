/*
 * Captures the views of a list dialog layout for ListBaseBinding and binds no data. Five slots are
 * mapped: slots 1 to 4 come from view ids, and slot 0, the FrameLayout root, is kept here. The
 * dirty-flag word only ever holds bit 0 from invalidateAll, and executeBindings just clears it, so
 * a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class DialogListBinding extends ListBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_flag, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rcv, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
  }

  private final FrameLayout root;

  private long mDirtyFlags = -1;

  public DialogListBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private DialogListBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Arguments go by position: slot 3 is the RecyclerView, slots 4 and 2 the two TextViews, and
    // slot 1 the plain View; a local field count of zero means nothing is observed.
    super(bindingComponent, view, 0
        , (androidx.recyclerview.widget.RecyclerView) objects[3]
        , (android.widget.TextView) objects[4]
        , (android.widget.TextView) objects[2]
        , (android.view.View) objects[1]
    );
    this.root = (android.widget.FrameLayout) objects[0];
    // The root has no id, so mapBindings found it by its binding tag; the tag is cleared once the
    // view is captured.
    this.root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
