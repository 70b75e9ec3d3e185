/*
 * Concrete binding for the small-video record layout, which binds no variables. The public
 * constructor has mapBindings walk the view tree into a 28-slot array: slot 0 is the
 * ConstraintLayout root, and slots 1 to 27 are the views whose ids sViewsWithIds maps to those
 * slots. The private constructor casts each slot and hands them to
 * VideoFragmentSmallvideoRecordBinding in field order. With no expressions, the dirty flags only
 * track rebind requests: invalidateAll sets them, executeBindings clears them, and
 * hasPendingBindings reports them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.module.video.view.RecordProgressView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import com.zj.startuan.R;

public class VideoRecordBinding extends VideoFragmentSmallvideoRecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers follow the parent constructor's parameter order, so slot 1 becomes
    // controlLayout and slot 27 becomes videoView. Adding a view takes a new id here, a larger
    // count in mapBindings and a new cast in the private constructor.
    sViewsWithIds.put(R.id.cl_control, 1);
    sViewsWithIds.put(R.id.pb_duration, 2);
    sViewsWithIds.put(R.id.img_close, 3);
    sViewsWithIds.put(R.id.img_close1, 4);
    sViewsWithIds.put(R.id.img_flash, 5);
    sViewsWithIds.put(R.id.img_record, 6);
    sViewsWithIds.put(R.id.cl_permission, 7);
    sViewsWithIds.put(R.id.record_progress_view, 8);
    sViewsWithIds.put(R.id.tv_del, 9);
    sViewsWithIds.put(R.id.tv_duration, 10);
    sViewsWithIds.put(R.id.tv_fast, 11);
    sViewsWithIds.put(R.id.tv_filter, 12);
    sViewsWithIds.put(R.id.tv_local, 13);
    sViewsWithIds.put(R.id.tv_music, 14);
    sViewsWithIds.put(R.id.tv_music_icon, 15);
    sViewsWithIds.put(R.id.tv_next, 16);
    sViewsWithIds.put(R.id.tv_normal, 17);
    sViewsWithIds.put(R.id.tv_slow, 18);
    sViewsWithIds.put(R.id.tv_so_fast, 19);
    sViewsWithIds.put(R.id.tv_so_slow, 20);
    sViewsWithIds.put(R.id.tv_vp_audio, 21);
    sViewsWithIds.put(R.id.tv_vp_camera, 22);
    sViewsWithIds.put(R.id.tv_vp_file, 23);
    sViewsWithIds.put(R.id.vg_camera, 24);
    sViewsWithIds.put(R.id.vg_flash, 25);
    sViewsWithIds.put(R.id.vg_music, 26);
    sViewsWithIds.put(R.id.video_view, 27);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so a binding is pending from creation; the constructor's invalidateAll
   * narrows it to 1, which is still non-zero.
   */
  private long mDirtyFlags = -1L;

  public VideoRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 is the number of slots, the root plus 27 mapped views, and it must be greater than the
    // highest slot index used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Returns true for any id, although the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers 0 observable fields, so no field change ever reaches this method.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and the reset happen together under the lock, so an invalidateAll racing with this
    // method cannot be lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private VideoRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // The casts must follow the parameter order of VideoFragmentSmallvideoRecordBinding's
    // constructor. A wrong slot either throws ClassCastException or, for two views of the same
    // type, silently wires a view to the wrong field.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ProgressBar) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (RecordProgressView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[25]
        , (LinearLayout) bindings[26]
        , (TXCloudVideoView) bindings[27]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag ties the root view to this binding, so the binding can later be found from the
    // view.
    setRootTag(root);
    // Leaves a rebind pending, with mDirtyFlags at 1, until executeBindings clears it.
    invalidateAll();
  }
}
