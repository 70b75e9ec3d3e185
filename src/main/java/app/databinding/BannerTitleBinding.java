/*
 * Binds a layout whose title bar container embeds an included banner layout, and otherwise only
 * captures views for the ListTitleBaseBinding fields. The constructor maps seven view slots, hands
 * slots 2 to 6 to the superclass, keeps slots 0 and 1 itself, then invalidates. One dirty-flag
 * word, guarded by the instance lock, holds the state: bit 0 is set when the included binding
 * reports a change, and bit 1 is set by invalidateAll. Each rebind clears the word and then
 * flushes the included binding, so the child's pending bindings run together with the parent's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class BannerTitleBinding extends ListTitleBaseBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the title bar container, is the parent of the include: the common_holder_banner
    // layout fills slot 2 of the seven.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"common_holder_banner"},
        new int[] {2},
        new int[] {R.layout.common_holder_banner});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_title_bg, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.rcv, 5);
    sViewsWithIds.put(R.id.title, 6);
  }

  private final ConstraintLayout root;

  private final ConstraintLayout titleBarContainer;

  private long mDirtyFlags = -1;

  public BannerTitleBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private BannerTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // The 1 is the local field count; local field 0 is the included banner binding, whose
    // notifications arrive in onFieldChange.
    super(bindingComponent, view, 1
        , (app.databinding.BannerBinding) objects[2]
        , (androidx.recyclerview.widget.RecyclerView) objects[5]
        , (com.jaltato.customview.titlebar.TitleBar) objects[6]
        , (android.widget.TextView) objects[4]
        , (android.view.View) objects[3]
    );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.root.setTag(null);
    this.titleBarContainer = (androidx.constraintlayout.widget.ConstraintLayout) objects[1];
    this.titleBarContainer.setTag(null);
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
    // Pending work in the include counts as pending here too, because this binding's
    // executeBindings is what flushes it.
    if (titleInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    titleInclude.invalidateAll();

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
      case 0 :
        return onIncludeChanged((app.databinding.BannerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeChanged(BannerBinding Include, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(titleInclude);
  }
}
