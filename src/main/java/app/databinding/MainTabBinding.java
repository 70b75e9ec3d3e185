/*
 * Concrete binding for a tab layout whose views are a FrameLayout container, five RadioButtons and
 * their RadioGroup. The public constructor maps the root and seven id-mapped views into an array,
 * and the private one casts them into the UserRadioBaseBinding constructor in slot order. The
 * single User variable flows in through setVariable or setUser, which stores it, sets bit 0x1 and
 * requests a rebind. invalidateAll replaces the flags with 0x2, and executeBindings clears them
 * under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.model.User;

import com.zj.startuan.R;

public class MainTabBinding extends UserRadioBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout, so these ids take slots 1 to 7. For example, R.id.rg_tab
    // maps to slot 7 and becomes the RadioGroup argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_container, 1);
    sViewsWithIds.put(R.id.rb_home, 2);
    sViewsWithIds.put(R.id.rb_signup, 3);
    sViewsWithIds.put(R.id.rb_music, 4);
    sViewsWithIds.put(R.id.rb_space, 5);
    sViewsWithIds.put(R.id.rb_mine, 6);
    sViewsWithIds.put(R.id.rg_tab, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so every bit is set and the new binding reports pending work. Bit 0x1 marks a
   * user change and 0x2 a full invalidate.
   */
  private long mDirtyFlags = -1L;

  /**
   * The array size of 8 is the root plus the seven ids in sViewsWithIds.
   */
  public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * Replaces, rather than adds to, the flags, then schedules a rebind after releasing the lock.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Any nonzero flag value counts as pending, read under the shared lock.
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

  /**
   * Only id 93 is handled, the same id setUser notifies. Other ids return false, and a non-User
   * object under 93 throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (93 == variableId) {
      setUser((User) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Writes the user field before flagging bit 0x1, then notifies property 93 and schedules a
   * rebind. Null is stored as given.
   */
  @Override
  public void setUser(@Nullable User user) {
    this.user = user;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and zeroes the flags atomically, so a setUser racing with this call leaves its bit set
   * for the next pass.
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
   * Each slot is cast to its expected view type in the same order as the superclass parameters. A
   * mismatched view type fails here.
   */
  private MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[6]
        , (RadioGroup) bindings[7]
        );
    // Keeps the root view from slot 0, clears its tag after mapping, attaches the binding to the
    // root and marks everything dirty for the first bind.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
