/*
 * Binds a banner item layout whose one variable, the inherited field info, is an IntState.
 * setVariable routes id 32 to setInfo, which stores the value, marks bit 0x1 dirty and schedules a
 * rebind, while invalidateAll marks bit 0x2 instead. executeBindings takes and clears those bits
 * but writes nothing to the views, so the six mapped views are driven from code through the
 * parent's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.app.binding.fields.IntState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.bar.StatusBarPlaceHolderView;

import com.zj.startuan.R;

public class BannerItemBinding extends InfoPagerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers match the order of the casts in the private constructor. mapBindings is asked
    // for 7 slots: the root plus these six.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_down, 1);
    sViewsWithIds.put(R.id.sdv_bg, 2);
    sViewsWithIds.put(R.id.status, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_count, 5);
    sViewsWithIds.put(R.id.vp, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public BannerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller can tell this binding lacks that variable. A value
    // of the wrong type for id 32 fails the cast with a ClassCastException.
    if (32 == variableId) {
      setInfo((IntState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable IntState info) {
    this.info = info;
    // The bit is set under the lock, so it cannot be lost against executeBindings, which reads and
    // clears the same field.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered on this binding hear about the change to id 32 before the rebind is
    // queued.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private BannerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (SimpleDraweeView) bindings[2]
        , (StatusBarPlaceHolderView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ViewPager) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
