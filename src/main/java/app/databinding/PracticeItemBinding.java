/*
 * Binds an observable practice entry to a title, a status description and a divider whose
 * background circle reflects the status. setPractice registers the entry in observer slot 0 and
 * sets bit 0x1, a whole-object property change sets the same bit, and invalidateAll sets 0x2.
 * Whenever either bit is set, executeBindings reads the three getters, resolves the drawable
 * against the divider's context and writes all three views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.model.SectionDetail;
import com.zj.startuan.R;

public class PracticeItemBinding extends PracticeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PracticeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id table, mapBindings finds the root and the three tagged views, which gives four
    // slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is inside executeBindings' 0x3 mask, so a full invalidate rewrites every view.
      mDirtyFlags = 2;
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
  public void setPractice(@Nullable SectionDetail.Practice Practice) {
    // Moves the change listener to the new entry before storing it.
    updateRegistration(0, Practice);
    this.Practice = Practice;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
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
        return onChangePractice((SectionDetail.Practice) object, fieldId);
    }
    return false;
  }
  private boolean onChangePractice(SectionDetail.Practice Practice1, int fieldId) {
    // Only id 0, meaning every property changed, marks the binding dirty; individual property ids
    // are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SectionDetail.Practice Practice = this.Practice;
    java.lang.String PracticeDesc = null;
    java.lang.String PracticeTitle = null;
    boolean PracticeStatus = false;
    android.graphics.drawable.Drawable practiceStatusGB = null;
    java.lang.String PracticeStatus1 = null;

    // A null entry leaves the status null, which is not "1", so the divider gets circle_999999 and
    // both texts are set to null.
    if (((dirtyFlags & 0x3L) != 0) && (Practice != null)) {
      PracticeDesc = Practice.getStatusDesc();
      PracticeTitle = Practice.getTitle();
      PracticeStatus1 = Practice.getStatus();
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Only the exact string "1" selects circle_f3563b; "01", " 1" or null select circle_999999.
      PracticeStatus = "1".equals(PracticeStatus1);
      if((dirtyFlags & 0x3L) != 0) {
        if(PracticeStatus) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read "1".equals(Practice.getStatus()) ? @drawable/circle_f3563b : @drawable/circle_999999
      practiceStatusGB = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.divider.getContext(), PracticeStatus ? R.drawable.circle_f3563b : R.drawable.circle_999999);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, PracticeDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, PracticeTitle);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, practiceStatusGB);
    }
  }

  private PracticeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 1 is the count of observed variables. bindings[2] is the divider, the only plain View
    // among the three.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.desc.setTag(null);
    // Clears the binding tags mapBindings used to find each view.
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
