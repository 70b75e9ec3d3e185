/*
 * Concrete binding for a share layout whose ConstraintLayout root holds a RecyclerView and a
 * cancel TextView. The public constructor maps the root and the two views into an array, and the
 * private constructor passes them to TextListBinding in slot order. With no variables, the dirty
 * flags only cover the initial bind: invalidateAll sets them, and executeBindings clears them
 * under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zj.startuan.R;

public class ShareBinding extends TextListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so R.id.rcv is slot 1 and R.id.tv_cancel is slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcv, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so the binding reports pending work until it first binds.
   */
  private long mDirtyFlags = -1L;

  /**
   * Array size 3 is the root plus the two mapped ids.
   */
  public ShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Sets the one flag bit and schedules a rebind outside the lock.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Any nonzero flag, read under the lock, counts as pending.
   */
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copies and clears the flags in one locked step.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Casts slot 1 to RecyclerView and slot 2 to TextView. Any other type there throws
   * ClassCastException.
   */
  private ShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    // Keeps the root from slot 0, clears its tag, attaches the binding to the root and marks it
    // dirty for the first bind.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
