/*
 * Shows one Music item: its thumb URL goes to the avatar image, its signer name to title and its
 * title to subtitle, and the subtitle color follows isMsIsSelectedBgm. setMusic registers the item
 * under local field 0 and sets bit 0x1, a field id 50 change on the item sets 0x2, and
 * invalidateAll sets 0x4. executeBindings recomputes the color for any of these bits but the texts
 * and image only for 0x1 or 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.preset.ImagePresets;
import com.app.model.Music;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

public class MusicItemBinding7 extends MusicItemBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two id-only views, slots 4 and 5, come from this map; slots 1 to 3 are the
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_anim, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }
    private final ConstraintLayout rootLayout;

    // Dirty flags
    private long dirtyFlags = -1;

    public MusicItemBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MusicItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, id 0, used by setMusic; the slot casts must
        // match the layout.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4], (ImageView) bindings[5], (SimpleDraweeView) bindings[1], (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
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
            // 0x4 falls in both masks of executeBindings, so the next pass refreshes image, texts
            // and color.
            dirtyFlags = 0x4L;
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
            case 0:
                return onMusicChanged((Music) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks the whole item with 0x1; field id 50 marks 0x2, which only recolors the
     * subtitle; other ids return false and schedule nothing.
     */
    private boolean onMusicChanged(Music music, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        Music music = this.music;
        // music.getThumb()
        String musicThumb = null;
        // music.getTitle()
        String musicTitle = null;
        // music.isMsIsSelectedBgm()? R.color.color_fe7e00 : R.color.color_333333
        int textColor = 0;
        // music.getSignerName()
        String musicSignerName = null;
        // music.isMsIsSelectedBgm()
        boolean musicIsMsIsSelectedBgm = false;

        // A null item counts as not selected and gets color_333333; selected gives color_fe7e00,
        // looked up through the subtitle view.
        if ((dirtyFlags & 0x7L) != 0) {
            if (music != null) {
                musicIsMsIsSelectedBgm = music.isMsIsSelectedBgm();
            }
            if (musicIsMsIsSelectedBgm) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            textColor = getColorFromResource(subtitle, musicIsMsIsSelectedBgm ? R.color.color_fe7e00 : R.color.color_333333);
            // Texts and thumb are read only on a setter, whole-item or invalidateAll pass; a field
            // 50 change alone leaves them null, and the guard below then skips those views.
            if ((dirtyFlags & 0x5L) != 0 && music != null) {
                musicThumb = music.getThumb();
                musicTitle = music.getTitle();
                musicSignerName = music.getSignerName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImagePresets.loadUrl(this.avatar, musicThumb);
            // The title view gets the signer name and the subtitle view gets the title.
            TextViewBindingAdapter.setText(this.title, musicSignerName);
            TextViewBindingAdapter.setText(this.subtitle, musicTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.subtitle.setTextColor(textColor);
        }
    }

    /**
     * Moves the registration to the new item, sets 0x1, notifies property 51 and schedules a pass;
     * a null item gives null texts and thumb and the unselected color.
     */
    @Override
    public void setMusic(Music music) {
        updateRegistration(0, music);
        this.music = music;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
}
