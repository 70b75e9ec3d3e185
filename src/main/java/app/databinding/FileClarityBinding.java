/*
 * Shows a file entry's clarity text. setVariable sends id 19 to setFile, which stores the
 * SectionDetail.FileList in the parent's file field, sets bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings then writes getClarity() into fileName whenever
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.SectionDetail;

import com.zj.startuan.R;

public class FileClarityBinding extends FileItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tv_clarity is the only mapped id. It takes slot 1 and is passed as the parent's single view.
    sViewsWithIds.put(R.id.tv_clarity, 1);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FileClarityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
    if (19 == variableId) {
      setFile((SectionDetail.FileList) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFile(@Nullable SectionDetail.FileList file) {
    this.file = file;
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once into a local, so the null check and the getter work on the same
    // object even if setFile runs meanwhile.
    SectionDetail.FileList file = this.file;
    // The mask 0x3 covers both bits. After construction the flags are 0x2, and the text is written
    // from whatever file is set, with a null file giving null text. After setFile they hold 0x1.
    // With neither bit set, the view is left alone.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.fileName, file != null ? file.getClarity() : null);
    }
  }

  private FileClarityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
