/*
 * Binds a Music to a list row: the cover image, duration, subtitle and title texts, plus the
 * visibility of deselectView driven by isMsIsSelectedBgm. setMusic and a whole-object change
 * (field id 0) set bit 0x1, a field id 50 change sets 0x2, and invalidateAll sets 0x4.
 * executeBindings snapshots and clears these bits under the lock, then refreshes only the views
 * whose mask they touch, so a 0x2 change updates just deselectView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.Music;
import com.app.ui.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

import app.image.preset.ImagePresets;

public class MusicItemBinding5 extends MusicItemBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_flag, iv_play and rl_immediate take slots 6 to 8; slots 1 to 5 are not in this map, and
     * the constructor clears the tags of five bound views plus the root, so nine slots are
     * requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_flag, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.rl_immediate, 8);
    }
    private final ConstraintLayout mRoot;

    public MusicItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MusicItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot for the Music registered in setMusic; the casts hand
        // slots 6, 7, 8, 1, 5, 4, 3, 2 to MusicItemBinding4 in its parameter order, and the four
        // TextView slots could be swapped without a compile error.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.cover.setTag(null);
        this.deselectView.setTag(null);
        this.durationText.setTag(null);
        this.artistText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    private boolean onChangeMusic(Music music, int fieldId) {
        // Field id 0 marks the whole Music dirty and field id 50 marks only the isMsIsSelectedBgm
        // bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMusic(Music music) {
        // Re-registers the listener on the new Music before replacing mMusic, so notifications
        // from the previous object stop updating this row.
        updateRegistration(0, music);
        this.mMusic = music;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 51 is announced to listeners on this binding before the rebind is requested.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a notification during the rest of
            // this method trigger another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String musicThumb = null;
        String musicTitle = null;
        String musicSubtitle = null;
        String musicDuration = null;
        boolean musicIsMsIsSelectedBgm = false;
        Music music = this.mMusic;

        if ((dirtyFlags & 0x7L) != 0) {

                // Texts and cover are re-read only for 0x5 (music or invalidate-all). Example:
                // dirtyFlags 0x2 gives 0x2 & 0x5 = 0, so only the visibility below is touched.
                if ((dirtyFlags & 0x5L) != 0) {
                        // A null Music leaves every string null, so the row is bound with null
                        // texts and a null image URL.
                        if (music != null) {
                            // read music.thumb
                            musicThumb = music.getThumb();
                            // read music.duration
                            musicDuration = music.getDuration();
                            // read music.title
                            musicTitle = music.getTitle();
                            // read music.subtitle
                            musicSubtitle = music.getSubtitle();
                        }
                }
                // 0x7 includes the 0x2 bit, so the flag is read for any of the three changes.
                if ((dirtyFlags & 0x7L) != 0) {

                        if (music != null) {
                            // read music.isMsIsSelectedBgm()
                            musicIsMsIsSelectedBgm = music.isMsIsSelectedBgm();
                        }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // ImagePresets.loadUrl receives musicThumb as read, including null when there is no
            // Music.
            ImagePresets.loadUrl(this.cover, musicThumb);
            TextViewBindingAdapter.setText(this.durationText, musicDuration);
            TextViewBindingAdapter.setText(this.artistText, musicSubtitle);
            TextViewBindingAdapter.setText(this.titleText, musicTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // deselectView receives the isMsIsSelectedBgm flag, which is false when Music is null.
            ViewUtils.setGoneOrVisible(this.deselectView, musicIsMsIsSelectedBgm);
        }
    }

    /**
     * The all-ones start is overwritten by invalidateAll's 0x4 in the constructor, which lies in
     * both the 0x5 and 0x7 masks and so forces a complete first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): music.isMsIsSelectedBgm()
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
