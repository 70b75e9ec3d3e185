/*
 * Concrete lesson detail binding. The public constructor has mapBindings collect the root and
 * eleven id-mapped views into an array, and the private constructor casts them into the
 * LessonDetailBinding fields. The only variable is the practice click listener: setListener stores
 * it, sets bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll replaces the flags
 * with 0x2. executeBindings copies and clears the flags under the object's lock, so
 * hasPendingBindings reports true from construction or a change until the next bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.module.lesson.view.VideoPlayer;
import com.app.section.holder.PracticeHolder.OnPracticeClickListener;

import com.zj.startuan.R;

public class LessonDetailBinding2 extends LessonDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, so slots 1
    // to 11 line up with the constructor arguments; for example, R.id.web_view goes to slot 4 and
    // becomes contentWebView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_comment, 1);
    sViewsWithIds.put(R.id.tv_input, 2);
    sViewsWithIds.put(R.id.tv_content_title, 3);
    sViewsWithIds.put(R.id.web_view, 4);
    sViewsWithIds.put(R.id.rcv_practice, 5);
    sViewsWithIds.put(R.id.cl_practice, 6);
    sViewsWithIds.put(R.id.tv_practice_title, 7);
    sViewsWithIds.put(R.id.nsv, 8);
    sViewsWithIds.put(R.id.rcv_section, 9);
    sViewsWithIds.put(R.id.tv_section_title, 10);
    sViewsWithIds.put(R.id.video_player, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit set of pending changes: 0x1 marks a listener change and 0x2 is the full-invalidate bit.
   * Starting at -1 sets every bit, so a fresh binding counts as pending.
   */
  private long mDirtyFlags = -1L;

  /**
   * Sizes the array at 12, one slot for the root plus the eleven ids in sViewsWithIds, before
   * delegating to the private constructor.
   */
  public LessonDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * Overwrites the flags with the full-invalidate bit instead of OR-ing it in, then requests the
   * rebind after leaving the lock.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Reads the flags under the same lock the setter and executeBindings use. Any nonzero value,
   * including the initial -1, counts as pending.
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
   * Only id 19 is accepted, the same id setListener passes to notifyPropertyChanged; any other id
   * returns false. A non-null object under id 19 that is not an OnPracticeClickListener throws
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (19 == variableId) {
      setListener((OnPracticeClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the listener before marking bit 0x1, then notifies observers of property 19 and
   * schedules a rebind. A null listener is stored like any other.
   */
  @Override
  public void setListener(@Nullable OnPracticeClickListener listener) {
    this.listener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copies and zeroes the flags in one locked step, so a change made after the copy sets bits
   * again and leads to another pass instead of being lost.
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
   * Casts each slot to the view type the superclass constructor expects, so a view of another type
   * at a mapped id fails here with ClassCastException. Passes 0 local fields because no observable
   * fields are tracked, in line with onFieldChange returning false.
   */
  private LessonDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (WebView) bindings[4]
        , (RecyclerView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[7]
        , (NestedScrollView) bindings[8]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[10]
        , (VideoPlayer) bindings[11]
        );
    // Slot 0 holds the layout's root view, kept for the binding's own use.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag after mapping has read it, then ties this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit and schedules the first bind.
    invalidateAll();
  }
}
