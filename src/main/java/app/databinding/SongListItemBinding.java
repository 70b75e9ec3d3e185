/*
 * Binds one music row to an observable Music value. setMusic registers the value and marks it
 * dirty, and onFieldChange turns notifications into more dirty bits. executeBindings takes the
 * bits and updates two groups of views: the status-driven icons and progress, and the cover, title
 * and singer. A change to field 84 alone refreshes the first group without reloading the cover
 * image or text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.ViewUtils;
import com.app.model.Music;
import com.app.music.util.MusicIcons;
import com.zj.startuan.R;

import app.image.common.factory.ImageFactory;

public class SongListItemBinding extends MusicItemBinding3 {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the play image has an id; slots 0 to 5 were found by binding tag, and the constructor
    // clears those tags.
    sViewsWithIds.put(R.id.iv_song_list, 6);
  }

  // bit 0: music, bit 1: music status, bit 2: invalidate all
  private long mDirtyFlags = -1;

  public SongListItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private SongListItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Positional mapping: slot 6, the iv_song_list view, becomes ivPlay, slot 4 becomes ivMore,
    // and slot 1 becomes the cover.
    super(bindingComponent, view, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        , (android.widget.ImageView) objects[6]
        , (android.widget.ImageView) objects[4]
        , (com.facebook.drawee.view.SimpleDraweeView) objects[1]
        , (com.app.core.view.ProgressView) objects[5]
        , (android.widget.TextView) objects[2]
        , (android.widget.TextView) objects[3]
    );
    this.container.setTag(null);
    this.ivMore.setTag(null);
    this.ivCover.setTag(null);
    this.progressView.setTag(null);
    this.tvTitle.setTag(null);
    this.tvSigner.setTag(null);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setMusic(Music music) {
    // Registration as local field 0 comes before the assignment, so later Music notifications
    // reach onMusicChanged.
    updateRegistration(0, music);
    this.music = music;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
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
        return onMusicChanged((com.app.model.Music) object, fieldId);
    }
    return false;
  }
  private boolean onMusicChanged(Music Music, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 84:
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    Music musicValue = music;

    // Mask 0x7 covers the status-driven views, and mask 0x5 (bits 0 and 2) covers the content
    // views. Example: with only bit 1 set the masks give 0x2 and 0x0, so the status icons refresh
    // while the cover stays unchanged.
    long dirtyFlags0 = dirtyFlags & 0x7L;
    long dirtyFlags1 = dirtyFlags & 0x5L;

    String musicGetThumb = null;
    int musicGetStatus = 0;
    String musicGetTitle;
    String musicGetSignerName;
    boolean musicGetStatusEq1;
    boolean musicGetStatusEq1Neq;

    if (dirtyFlags0 != 0) {
      // Title and singer are read only when content bits are set; otherwise they stay null but are
      // never applied, because the same mask gates the setters below.
      if (dirtyFlags1 != 0 && musicValue != null) {
        musicGetThumb = musicValue.getThumb();
        musicGetTitle = musicValue.getTitle();
        musicGetSignerName = musicValue.getSignerName();
      } else {
        musicGetTitle = null;
        musicGetSignerName = null;
      }
      // Status defaults to 0 when music is null, so a null row counts as status not 1: the
      // progress helper gets false and the ivMore visibility helper gets true.
      if (musicValue != null) {
        musicGetStatus = musicValue.getStatus();
      }
      musicGetStatusEq1 = (musicGetStatus) == (1);
      musicGetStatusEq1Neq = (musicGetStatus) != (1);
    } else {
      musicGetTitle = null;
      musicGetSignerName = null;
      musicGetStatusEq1 = false;
      musicGetStatusEq1Neq = false;
    }

    if (dirtyFlags0 != 0) {
      MusicIcons.setSongPlayIcon(ivMore, musicGetStatus);
      ViewUtils.setInvisibleOrVisible(ivMore, musicGetStatusEq1Neq);
      ViewUtils.setGoneOrVisible(progressView, musicGetStatusEq1);
    }
    if (dirtyFlags1 != 0) {
      ImageFactory.loadUrl(ivCover, musicGetThumb);
      TextViewBindingAdapter.setText(tvTitle, musicGetTitle);
      TextViewBindingAdapter.setText(tvSigner, musicGetSignerName);
    }
  }
}
