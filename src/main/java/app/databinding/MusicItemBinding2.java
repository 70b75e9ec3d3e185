/*
 * Concrete binding that shows one observable Music item. On each rebind it copies the title,
 * signerName and thumb into the views and passes ViewUtils a flag for the cover view that is true
 * only when isVideo is "1". setMusic and model change events set dirty bits and request a rebind;
 * executeBindings then takes and clears the bits under the lock and applies all view updates in
 * one pass. Bit 0x1 marks a model change, 0x2 an invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.ViewUtils;
import com.app.model.Music;
import com.facebook.drawee.view.SimpleDraweeView;
import app.image.preset.ImagePresets;

public class MusicItemBinding2 extends MusicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through binding tags rather than ids; mapBindings gets five
     * slots, the root plus four views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MusicItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MusicItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the observed Music, matching
        // updateRegistration(0, ...) in setMusic and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings matched on, leaving the views' tags free.
        this.coverView.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artistText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    /**
     * Only field id 0, which data binding sends for a whole-object change, marks the item dirty;
     * any other property id returns false, so no rebind is requested for it.
     */
    private boolean onChangeMusic(Music Music, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMusic(@Nullable Music Music) {
        // Registers the new object in slot 0 before storing it, replacing any earlier
        // registration, so later change events from it reach onFieldChange; with null, the views
        // receive null text on the next pass.
        updateRegistration(0, Music);
        this.mMusic = Music;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots the bits and zeroes the field under the lock, so a change arriving while views
        // are being updated sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Music music = this.mMusic;
        boolean musicIsVideoEqualsOne = false;
        String musicTitle = null;
        String musicIsVideo = null;
        String musicThumb = null;
        String musicSignerName = null;

        // Mask 0x3 covers both the model bit and the invalidateAll bit. With a null Music every
        // string stays null and the flag is false, since "1".equals(null) is false; isVideo "0"
        // also gives false, and only the exact string "1" gives true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (music != null) {
                    // read music.title
                    musicTitle = music.getTitle();
                    // read music.thumb
                    musicThumb = music.getThumb();
                    // read music.isVideo
                    musicIsVideo = music.getIsVideo();
                    // read music.signerName
                    musicSignerName = music.getSignerName();
                }


                // read "1".equals(music.isVideo)
                musicIsVideoEqualsOne = "1".equals(musicIsVideo);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.setInvisibleOrVisible(this.coverView, musicIsVideoEqualsOne);
            ImagePresets.loadUrl(this.coverImage, musicThumb);
            TextViewBindingAdapter.setText(this.artistText, musicSignerName);
            TextViewBindingAdapter.setText(this.titleText, musicTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
