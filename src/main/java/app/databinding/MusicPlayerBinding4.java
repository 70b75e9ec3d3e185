/*
 * Binds a Music to a player screen: cover image, title and signer-name texts, favorite button
 * tint, play button icon and visibility, progress view visibility and the comment count. Bit 0x1
 * (setMusic or field id 0) and bit 0x10 (invalidateAll) refresh everything, while field ids 33, 84
 * and 7 set the narrower isFavorite, status and commentNum bits. executeBindings snapshots and
 * clears the flags under the lock, reads from the Music only the values whose mask is touched,
 * then updates the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.core.view.ProgressView;
import com.app.model.Music;
import com.app.music.util.MusicIcons;
import com.app.ui.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

import app.image.preset.ImagePresets;

public class MusicPlayerBinding4 extends MusicPlayerBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine views found by id take slots 8 to 16; slots 1 to 7 are absent from this map, and the
     * constructor clears the tags of seven bound views plus the root, so 17 slots are requested in
     * all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sb, 8);
        sViewsWithIds.put(R.id.tv_current_duration, 9);
        sViewsWithIds.put(R.id.tv_duration, 10);
        sViewsWithIds.put(R.id.iv_loop, 11);
        sViewsWithIds.put(R.id.iv_previous, 12);
        sViewsWithIds.put(R.id.iv_next, 13);
        sViewsWithIds.put(R.id.iv_menu, 14);
        sViewsWithIds.put(R.id.iv_share, 15);
        sViewsWithIds.put(R.id.iv_add, 16);
    }
    private final ConstraintLayout mRoot;

    public MusicPlayerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MusicPlayerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot for the Music. The sixteen casts follow
        // MusicPlayerBinding3's parameter order, not slot order; the eight ImageView and five
        // TextView arguments could be swapped among themselves without a compile error, so keep
        // them aligned with the id map when the layout changes.
        super(bindingComponent, root, 1
            , (ImageView) bindings[16]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ProgressView) bindings[6]
            , (SeekBar) bindings[8]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.favoriteButton.setTag(null);
        this.playButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.progressView.setTag(null);
        this.coverImage.setTag(null);
        this.commentButton.setTag(null);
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
        // Field id 0 dirties the whole Music; ids 33, 84 and 7 dirty only isFavorite, status and
        // commentNum (0x2, 0x4, 0x8); any other id returns false and schedules nothing, so title,
        // thumb or signerName changes reach the view only with id 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMusic(Music music) {
        // Moves the change listener from the previous Music to this one before mMusic is replaced.
        updateRegistration(0, music);
        this.mMusic = music;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 51 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in every mask used by executeBindings (0x11, 0x13, 0x15, 0x19), so a
                // full invalidate refreshes every view.
                mDirtyFlags = 0x10L;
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
            // Snapshot then clear under the lock: a notification arriving while views are updated
            // sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String musicTitle = null;
        String musicThumb = null;
        int musicStatus = 0;
        boolean musicIsFavorite = false;
        Music music = this.mMusic;
        boolean musicIsPlaying = false;
        String musicSignerName = null;
        boolean musicIsNotPlaying = false;
        String musicCommentNum = null;

        // 0x1f is the union of all five bits, so this block runs for any pending change.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Title, thumb and signer name have no bit of their own; they are re-read only for
                // 0x1 or 0x10.
                if ((dirtyFlags & 0x11L) != 0) {
                        if (music != null) {
                            // read music.title
                            musicTitle = music.getTitle();
                            // read music.thumb
                            musicThumb = music.getThumb();
                            // read music.signerName
                            musicSignerName = music.getSignerName();
                        }
                }
                // Example: after a field id 33 notification dirtyFlags is 0x2; 0x2 & 0x13 is
                // nonzero but 0x2 & 0x11, 0x2 & 0x15 and 0x2 & 0x19 are zero, so only isFavorite
                // is read and only favoriteButton is updated.
                if ((dirtyFlags & 0x13L) != 0) {
                        Object musicIsFavoriteValue = null;

                        // Only the String "1" counts as favorite; a null Music, a null value or a
                        // non-String such as Integer 1 all give false.
                        if (music != null) {
                            // read music.isFavorite
                            musicIsFavoriteValue = music.getIsFavorite();
                        }

                        // read ("1").equals(music.isFavorite)
                        musicIsFavorite = ("1").equals(musicIsFavoriteValue);
                }
                // Status 1 counts as playing: musicIsPlaying becomes true and musicIsNotPlaying
                // false; any other value, including the default 0 when Music is null, gives the
                // reverse.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (music != null) {
                            // read music.status
                            musicStatus = music.getStatus();
                        }

                        // read (music.status) != (1)
                        musicIsNotPlaying = (musicStatus) != (1);

                        // read (music.status) == (1)
                        musicIsPlaying = (musicStatus) == (1);
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (music != null) {
                            // read music.commentNum
                            musicCommentNum = music.getCommentNum();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // MusicIcons.setColorFilterByState gets the boolean from the "1" comparison above.
            MusicIcons.setColorFilterByState(this.favoriteButton, musicIsFavorite);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The raw status goes to MusicIcons.setMusicPlayerIcon, while the derived booleans
            // drive playButton and progressView visibility; for status 1, playButton gets false
            // and progressView gets true.
            MusicIcons.setMusicPlayerIcon(this.playButton, musicStatus);
            ViewUtils.setInvisibleOrVisible(this.playButton, musicIsNotPlaying);
            ViewUtils.setGoneOrVisible(this.progressView, musicIsPlaying);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Cover URL and texts are passed as read, so a null Music binds null to all three.
            ImagePresets.loadUrl(this.coverImage, musicThumb);
            TextViewBindingAdapter.setText(this.artistText, musicSignerName);
            TextViewBindingAdapter.setText(this.titleText, musicTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The comment count is set as text without formatting, and is null when Music is null.
            TextViewBindingAdapter.setText(this.commentButton, musicCommentNum);
        }
    }

    /**
     * The all-ones start is replaced in the constructor by invalidateAll's 0x10, so the first pass
     * binds every view.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): music.isFavorite
        flag 2 (0x4L): music.status
        flag 3 (0x8L): music.commentNum
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
