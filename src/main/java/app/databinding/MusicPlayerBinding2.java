/*
 * Binds an observable music item to the play button and progress view of a player layout. setMusic
 * registers the item in observer slot 0 and sets bit 0x1, property id 84 sets bit 0x2 through
 * onChangeMusic, and invalidateAll sets 0x4. Once any of these bits is set, executeBindings reads
 * the status and derives the play icon and the two visibility flags from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.view.ProgressView;
import com.app.model.Music;
import com.app.music.util.MusicIcons;
import com.app.ui.ViewUtils;
import com.zj.startuan.R;

import me.wcy.lrcview.LrcView;

public class MusicPlayerBinding2 extends MusicPlayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The five views without bound expressions take slots 3 to 7, after the bound views in slots 1
    // and 2, so mapBindings is sized 8.
    sViewsWithIds.put(R.id.lv, 3);
    sViewsWithIds.put(R.id.iv_loop, 4);
    sViewsWithIds.put(R.id.iv_previous, 5);
    sViewsWithIds.put(R.id.iv_next, 6);
    sViewsWithIds.put(R.id.iv_menu, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public MusicPlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0x7 mask, so a full invalidate re-reads the status.
      mDirtyFlags = 4;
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
  public void setMusic(@Nullable Music Music) {
    updateRegistration(0, Music);
    this.Music = Music;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    // requestRebind schedules the pass that calls executeBindings.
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
        return onChangeMusic((Music) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMusic(Music Music1, int fieldId) {
    // Id 0 means every property changed, and id 84 sets its own bit; both reach the same 0x7 mask.
    // Other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 84) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    int musicStatus = 0;
    boolean musicStatusMusicPlaying = false;
    com.app.model.Music Music = this.Music;

    // With a null item the status stays 0, so musicStatusMusicPlaying is false; status 1 is the
    // only value that makes it true.
    if (((dirtyFlags & 0x7L) != 0)) {
      if(Music != null) {
        // read Music.status
        musicStatus = Music.getStatus();
      }


        // read Music.status == 1
        musicStatusMusicPlaying = (musicStatus == 1);
    }
    // The two views toggle in opposite directions: status 1 hands progressView true and
    // btnPlay false, and any other status does the reverse.
    if ((dirtyFlags & 0x7L) != 0) {

            // read Music.status
        MusicIcons.setMusicPlayerIcon(this.btnPlay, musicStatus);
            // read Music.status != 1
        ViewUtils.setGoneOrVisible(this.btnPlay, !musicStatusMusicPlaying);
            // read Music.status == 1
        ViewUtils.setGoneOrVisible(this.progressView, musicStatusMusicPlaying);
    }
  }

  private MusicPlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Slots 3 to 7 come from sViewsWithIds, so bindings[3] is lv and bindings[7] is iv_menu. The 1
    // is the count of observed variables.
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (LrcView) bindings[3]
        , (ProgressView) bindings[2]
        );
    // Clears the binding tags on the two bound views and the root.
    this.btnPlay.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
