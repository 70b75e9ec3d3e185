/*
 * Binds the course layout. setVariable sends id 14 to setCourse, which keeps the Course in the
 * base field, raises dirty bit 0x1, notifies property listeners and requests a rebind.
 * invalidateAll uses bit 0x2, so the two causes stay apart. The pass clears both bits without
 * writing to the views, and the three mapped views are reached through CourseBinding's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.model.Course;

import com.zj.startuan.R;

public class CourseBinding2 extends CourseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // cl_content, rcv and cl_detail fill slots 1 to 3, which the private constructor casts to
    // contentLayout, courseList and detailLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_content, 1);
    sViewsWithIds.put(R.id.rcv, 2);
    sViewsWithIds.put(R.id.cl_detail, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public CourseBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is a plain assignment, not an OR: an earlier 0x1 bit is replaced, leaving only the
      // 0x2 bit.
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
    // A variable of the wrong type for id 14 throws a ClassCastException. Null passes the cast and
    // clears the course.
    if (14 == variableId) {
      setCourse((Course) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourse(@Nullable Course course) {
    this.course = course;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 14 is the same number that setVariable matches, so observers of this binding see the
    // course change.
    notifyPropertyChanged(14);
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

  private CourseBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[2]
        , (ConstraintLayout) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
