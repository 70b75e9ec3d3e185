/*
 * Captures the views of a home screen layout for HomeBaseBinding without binding any data. Seven
 * slots are mapped from the view ids, and the ConstraintLayout root in slot 0 is kept locally. The
 * dirty-flag word holds only bit 0 from invalidateAll, and executeBindings just resets it to zero,
 * so rebinds touch no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class HomeBinding extends HomeBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status, 1);
    sViewsWithIds.put(R.id.cl_header, 2);
    sViewsWithIds.put(R.id.tv_search, 3);
    sViewsWithIds.put(R.id.rll, 4);
    sViewsWithIds.put(R.id.rcv, 5);
    sViewsWithIds.put(R.id.play_control, 6);
  }

  private final ConstraintLayout root;

  /**
   * Starts at -1, with all bits set, so a pending rebind is reported even before the constructor's
   * invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1;

  public HomeBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slots are passed in the superclass's parameter order, not by index: header 2, music control
    // 6, list 5, refresh layout 4, status placeholder 1, search text 3; zero local fields are
    // observed.
    super(bindingComponent, view, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[2]
        , (com.app.module.music.view.MusicControlView) objects[6]
        , (androidx.recyclerview.widget.RecyclerView) objects[5]
        , (com.app.core.view.RefreshLoadLayout) objects[4]
        , (com.jaltato.bar.StatusBarPlaceHolderView) objects[1]
        , (android.widget.TextView) objects[3]
    );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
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
