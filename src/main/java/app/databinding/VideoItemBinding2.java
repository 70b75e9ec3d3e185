/*
 * Binds one video list item: cover image, title, author, like count and a marker view shown or
 * hidden from the video's checked value. setVideo registers the Video in observable slot 0. A
 * whole-object change or invalidateAll refreshes every view, while a change to property 27
 * refreshes only the like count.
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

import app.image.preset.ImagePresets;
import com.app.ui.ViewUtils;
import com.app.model.Video;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

public class VideoItemBinding2 extends VideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps iv_action to index 6, which the constructor passes up as the first ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView checkedView;
    /**
     * Bit 1 means setVideo was called or the whole Video changed, bit 2 means property 27 changed,
     * and bit 4 means full rebind. Starting at -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_action, 6);
    }

    public VideoItemBinding2(@NonNull DataBindingComponent dc, @NonNull View root) {
        this(dc, root, ViewDataBinding.mapBindings(dc, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 reserves a single observable slot for the Video. The mapped views have their tags
     * cleared, and the constructor ends with invalidateAll so the first pass fills every view.
     */
    private VideoItemBinding2(@NonNull DataBindingComponent dc, @NonNull View root, @NonNull Object[] objects) {
        super(dc, root, 1
                , (ImageView) objects[6]
                , (SimpleDraweeView) objects[1]
                , (TextView) objects[4]
                , (TextView) objects[3]
                , (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.checkedView = (TextView) objects[5];
        this.checkedView.setTag(null);
        this.coverImage.setTag(null);
        this.likeCountText.setTag(null);
        this.authorText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Moves slot 0's listener to the new Video, or drops it for null, then marks bit 1 so every
     * view is refreshed.
     */
    @Override
    public void setVideo(@Nullable Video video) {
        updateRegistration(0, video);
        this.mVideo = video;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * This replaces earlier bits with 4. Both masks in executeBindings include 4, so every view
     * updates.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }

    /**
     * Property ids other than 0 and 27 return false, so those changes never trigger a rebind.
     */
    private boolean onChangeVideo(@NonNull Video field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every value starts as null or false. With a null video the pass clears the texts, passes a
     * null URL to ImagePresets.loadUrl and gives setGoneOrVisible false.
     */
    @Override
    protected void executeBindings() {
        String cover = null;
        String title = null;
        boolean store = false;
        String author = null;
        String goodNum = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Video video1 = this.mVideo;
        // 7 = 4|2|1 covers any change. The inner 5 = 4|1 excludes property 27, so a change to that
        // property alone reads only getGoodNum.
        if ((dirtyFlags & 7) != 0L) {
            if ((dirtyFlags & 5) != 0L) {
                if (video1 != null) {
                    author = video1.getStorename();
                    cover = video1.getThumb();
                    String checked = video1.getChecked();
                    // Only the exact string "-1" gives true. A null or any other value gives
                    // false.
                    store = "-1".equals(checked);
                    title = video1.getTitle();
                }
            }
            if (video1 != null) {
                goodNum = video1.getGoodNum();
            }
        }
        // Runs on setVideo, a whole-object change or a full rebind, but not for property 27 alone.
        if ((dirtyFlags & 5) != 0L) {
            ViewUtils.setGoneOrVisible(this.checkedView, store);
            ImagePresets.loadUrl(this.coverImage, cover);
            TextViewBindingAdapter.setText(this.authorText, author);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Mask 7 includes bit 2, so the like count updates on every pass that reaches here.
        if ((dirtyFlags & 7) != 0L) {
            TextViewBindingAdapter.setText(this.likeCountText, goodNum);
        }
    }
}
