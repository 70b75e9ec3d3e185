/*
 * Captures the views of a titled pager layout for TabPagerBaseBinding and binds no data. Four
 * slots are mapped, and the ConstraintLayout root in slot 0 is passed to the superclass, which
 * stores it as container. The dirty-flag word only takes bit 0 from invalidateAll, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class TitleViewPagerBinding extends TabPagerBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.vp, 2);
    sViewsWithIds.put(R.id.tv_index, 3);
  }

  private long mDirtyFlags = -1;

  public TitleViewPagerBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private TitleViewPagerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Arguments follow the superclass's parameter order: root 0, title bar 1, index text 3, pager
    // 2; zero local fields are observed.
    super(bindingComponent, view, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        , (com.jaltato.customview.titlebar.TitleBar) objects[1]
        , (android.widget.TextView) objects[3]
        , (androidx.viewpager.widget.ViewPager) objects[2]
    );
    // The root has no id and was found by its binding tag, which is cleared once the view is
    // captured.
    this.container.setTag(null);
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
