/*
 * Binds one observable lector to an avatar image and two text views. setLector registers the
 * object in observer slot 0 and sets bit 0x1, property-change callbacks set the same bit through
 * onFieldChange, and invalidateAll sets bit 0x2. executeBindings swaps the flags out under the
 * lock. When either bit is set, it reads name, profession and thumb and pushes them to the views.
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

import app.image.preset.ImagePresets;

import com.app.model.Lector;
import com.facebook.drawee.view.SimpleDraweeView;

public class LectorItemBinding extends LectorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public LectorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id table, mapBindings finds only the root and the three tagged views, which gives
    // four slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is outside the variable's bit but inside executeBindings' 0x3 mask, so a full
      // invalidate refreshes every view.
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
  public void setLector(@Nullable Lector Lector) {
    // Moves the change listener from the previous lector to this one before storing it.
    updateRegistration(0, Lector);
    this.Lector = Lector;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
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
        return onChangeLector((Lector) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLector(Lector Lector1, int fieldId) {
    // Field id 0 means every property changed. Other ids are ignored here and cause no rebind.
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
    Lector Lector = this.Lector;
    java.lang.String LectorTitle = null;
    java.lang.String LectorTitle2 = null;
    java.lang.String ablumImageThumb = null;

    // A null lector leaves all three values null, but the views are still written: both texts are
    // set to null and loadUrl receives null.
    if (((dirtyFlags & 0x3L) != 0) && (Lector != null)) {
      LectorTitle = Lector.getName();
      LectorTitle2 = Lector.getProfession();
      ablumImageThumb = Lector.getThumb();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImagePresets.loadUrl(this.avatar, ablumImageThumb);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, LectorTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intro, LectorTitle2);
    }
  }

  private LectorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 1
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the binding tags mapBindings used to locate these views.
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    this.intro.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
