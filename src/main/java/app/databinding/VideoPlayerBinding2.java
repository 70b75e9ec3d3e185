/*
 * Concrete binding that fills a video player screen from one observable Video: images, titles,
 * counts, and drawables chosen from the isGood, isfavorite and isfocus strings. Each observed
 * property has its own dirty bit from 0x1 to 0x80, 0x100 is the full-invalidate bit, and each view
 * is updated only when its mask, such as 0x109 for the comment count, intersects the snapshot
 * taken in executeBindings. Bits from 0x200 upward record which branch a flag took; they are added
 * only to the local snapshot and never reach the field.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.ViewUtils;
import com.app.core.view.ProgressView;
import com.app.model.Video;
import com.app.module.common.view.MarqueeTextView;
import com.app.common.util.TextViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import app.image.preset.ImagePresets;

public class VideoPlayerBinding2 extends VideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // R is qualified here because the binding also has a view field named R
    static {
        // Views found by id take slots 15 to 27; slots 0 to 14 are found through binding tags, so
        // mapBindings needs 28 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zj.startuan.R.id.txv, 15);
        sViewsWithIds.put(com.zj.startuan.R.id.cl_vertical, 16);
        sViewsWithIds.put(com.zj.startuan.R.id.gl_play, 17);
        sViewsWithIds.put(com.zj.startuan.R.id.gl_right, 18);
        sViewsWithIds.put(com.zj.startuan.R.id.sb_v, 19);
        sViewsWithIds.put(com.zj.startuan.R.id.iv_like, 20);
        sViewsWithIds.put(com.zj.startuan.R.id.cl_horizontal, 21);
        sViewsWithIds.put(com.zj.startuan.R.id.iv_back_h, 22);
        sViewsWithIds.put(com.zj.startuan.R.id.tv_current_position_h, 23);
        sViewsWithIds.put(com.zj.startuan.R.id.sb_h, 24);
        sViewsWithIds.put(com.zj.startuan.R.id.tv_duration_h, 25);
        sViewsWithIds.put(com.zj.startuan.R.id.iv_play, 26);
        sViewsWithIds.put(com.zj.startuan.R.id.pv, 27);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout2;

    public VideoPlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, for the observed Video, matching updateRegistration(0, ...) in
        // setVideo and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[16]
            , (Guideline) bindings[17]
            , (Guideline) bindings[18]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (ImageView) bindings[26]
            , (ProgressView) bindings[27]
            , (SeekBar) bindings[24]
            , (SeekBar) bindings[19]
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[1]
            , (MarqueeTextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[25]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TXCloudVideoView) bindings[15]
            );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Clears the binding tags of the fourteen tagged views in slots 1 to 14; id-mapped views
        // have none to clear.
        this.coverImage.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        this.likeCountText.setTag(null);
        this.shareCountText.setTag(null);
        this.descriptionText.setTag(null);
        this.followText.setTag(null);
        this.giftText.setTag(null);
        this.rankText.setTag(null);
        this.levelText.setTag(null);
        this.currentTimeText.setTag(null);
        this.totalTimeText.setTag(null);
        setRootTag(root);
        // After this dirtyFlags is 0x100, which lies in every view mask, so the first pass sets
        // every bound view.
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
            dirtyFlags = 0x100L;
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
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id from the Video to one bit, so only views reading that property are
     * refreshed; field id 0, a whole-object change, sets 0x1, which every view mask contains. Any
     * id not listed returns false and leaves the views as they are.
     */
    private boolean onChangeVideo(Video Video, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        // Registers the new Video in slot 0 before storing it, replacing any earlier registration,
        // then sets 0x1 so the next pass refreshes every view.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; bits added below go only into this local copy, so
        // branch markers never leak into later passes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.mVideo;
        boolean followed = false;
        Drawable followDrawable = null;
        java.lang.String mutitle;
        boolean hasMutitle;
        java.lang.String videoSharecount;
        java.lang.String videoIsfocus;
        boolean videoIsfocusEqualsStr1;
        Drawable favoriteDrawable;
        java.lang.String videoCommentcount;
        java.lang.String title;
        java.lang.String logo;
        java.lang.String description;
        java.lang.String storeName;
        Drawable goodDrawable;
        java.lang.String videoFavcount;
        java.lang.String thumb;
        java.lang.String videoGoodNum;

        // Mask 0x1ff covers all property bits and the invalidate bit.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // goodNum is read for bits 0x1, 0x2 or 0x100; with a null Video it stays null and
            // rankText gets null text.
            if ((dirtyFlags & 0x103L) != 0 && video != null) {
                // read video.goodNum
                videoGoodNum = video.getGoodNum();
            } else {
                videoGoodNum = null;
            }
            // read video.favcount
            videoFavcount = (dirtyFlags & 0x181L) != 0 && video != null ? video.getFavcount() : null;
            // These six fields share mask 0x101, so they refresh only for a new Video, a
            // whole-object change or a full invalidate; no property id maps to them alone.
            long videoFlags = dirtyFlags & 0x101L;
            if (videoFlags != 0) {
                if (video != null) {
                    title = video.getTitle();
                    mutitle = video.getMutitle();
                    logo = video.getLogo();
                    description = video.getDescription();
                    storeName = video.getStorename();
                    thumb = video.getThumb();
                } else {
                    title = null;
                    mutitle = null;
                    logo = null;
                    description = null;
                    storeName = null;
                    thumb = null;
                }
                // hasMutitle is false for a null or empty mutitle, and then bit 0x800 requests the
                // fallback title built from storeName below.
                hasMutitle = !TextUtils.isEmpty(mutitle);
                if (videoFlags != 0) {
                    if (hasMutitle) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            } else {
                hasMutitle = false;
                title = null;
                mutitle = null;
                logo = null;
                description = null;
                storeName = null;
                thumb = null;
            }
            // read video.commentcount
            videoCommentcount = (dirtyFlags & 0x109L) != 0 && video != null ? video.getCommentcount() : null;
            // The isGood drawable uses mask 0x105, property bit 0x4 plus the whole-object and
            // invalidate bits; only the exact string "1" selects video_collected_1, while null,
            // "0" or anything else selects video_collect.
            long goodFlags = dirtyFlags & 0x105L;
            if (goodFlags != 0) {
                // read "1".equals(video.isGood)
                boolean videoIsGoodEqualsStr1 = "1".equals(video != null ? video.getIsGood() : null);
                if (goodFlags != 0) {
                    dirtyFlags |= videoIsGoodEqualsStr1 ? 0x10000L : 0x8000L;
                }
                Context context;
                int drawableId;
                if (videoIsGoodEqualsStr1) {
                    // The drawable is resolved with rankText's context, the same view it is later
                    // set on.
                    context = this.rankText.getContext();
                    drawableId = com.zj.startuan.R.drawable.video_collected_1;
                } else {
                    context = this.rankText.getContext();
                    drawableId = com.zj.startuan.R.drawable.video_collect;
                }
                goodDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            } else {
                goodDrawable = null;
            }
            // sharecount is read for mask 0x111, property bit 0x10 plus the whole-object and
            // invalidate bits.
            if ((dirtyFlags & 0x111L) != 0 && video != null) {
                // read video.sharecount
                videoSharecount = video.getSharecount();
            } else {
                videoSharecount = null;
            }
            // isfocus is read for mask 0x141; an exact "1" sets 0x40000, and any other value,
            // including null, sets 0x20000, which makes the code below also test for "3".
            long focusFlags = dirtyFlags & 0x141L;
            if (focusFlags != 0) {
                if (video != null) {
                    // read video.isfocus
                    videoIsfocus = video.getIsfocus();
                } else {
                    videoIsfocus = null;
                }
                // read "1".equals(video.isfocus)
                videoIsfocusEqualsStr1 = "1".equals(videoIsfocus);
                if (focusFlags != 0) {
                    if (videoIsfocusEqualsStr1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                videoIsfocusEqualsStr1 = false;
                videoIsfocus = null;
            }
            // isfavorite chooses timeText's top drawable the same way: "1" gives
            // video_collected_1_2, and any other value or null gives video_collect_1.
            long favoriteFlags = dirtyFlags & 0x121L;
            if (favoriteFlags != 0) {
                // read "1".equals(video.isfavorite)
                boolean videoIsfavoriteEqualsStr1 = "1".equals(video != null ? video.getIsfavorite() : null);
                if (favoriteFlags != 0) {
                    dirtyFlags |= videoIsfavoriteEqualsStr1 ? 0x4000L : 0x2000L;
                }
                Context context;
                int drawableId;
                if (videoIsfavoriteEqualsStr1) {
                    context = this.timeText.getContext();
                    drawableId = com.zj.startuan.R.drawable.video_collected_1_2;
                } else {
                    context = this.timeText.getContext();
                    drawableId = com.zj.startuan.R.drawable.video_collect_1;
                }
                favoriteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            } else {
                favoriteDrawable = null;
            }
        } else {
            videoIsfocusEqualsStr1 = false;
            hasMutitle = false;
            favoriteDrawable = null;
            videoGoodNum = null;
            videoIsfocus = null;
            thumb = null;
            logo = null;
            description = null;
            videoSharecount = null;
            storeName = null;
            videoCommentcount = null;
            title = null;
            videoFavcount = null;
            mutitle = null;
            goodDrawable = null;
        }
        java.lang.String sourceTitle;
        // Fallback title for an empty mutitle: storeName, a space, then the source_video string;
        // for storeName "Shop" this gives "Shop " followed by that string.
        if ((dirtyFlags & 0x800L) != 0) {
            // read (storeName) + (" ") + @string/source_video
            java.lang.String storeNameWithSpace = storeName + " ";
            sourceTitle = storeNameWithSpace + this.titleText.getResources().getString(com.zj.startuan.R.string.source_video);
        } else {
            sourceTitle = null;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // an isfocus of "3" also counts as followed
            followed = "3".equals(videoIsfocus);
        }
        // Example: mutitle "Live" gives "Live", while an empty mutitle gives sourceTitle; outside
        // mask 0x101 the value is null, but titleText is then not updated.
        java.lang.String displayTitle = (dirtyFlags & 0x101L) != 0 ? !hasMutitle ? sourceTitle : mutitle : null;
        long followFlags = dirtyFlags & 0x141L;
        // followed is true when isfocus is "1" or "3". Only when it is false is video_add loaded;
        // otherwise followDrawable stays null and setRightDrawable receives null. For example "2"
        // gives the drawable and "3" gives none.
        if (followFlags != 0) {
            if (videoIsfocusEqualsStr1) {
                followed = true;
            }
            if (followFlags != 0) {
                dirtyFlags |= followed ? 0x400L : 0x200L;
            }
            if (!followed) {
                followDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.giftText.getContext(), com.zj.startuan.R.drawable.video_add);
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // logo goes to coverImage and thumb to avatarImage; title fills both currentTimeText
            // and totalTimeText, and description fills shareCountText.
            ImagePresets.loadUrl(this.coverImage, logo);
            ImagePresets.loadUrl(this.avatarImage, thumb);
            TextViewBindingAdapter.setText(this.titleText, displayTitle);
            TextViewBindingAdapter.setText(this.shareCountText, description);
            // storeName is set through TextViewUtils.setEllipsizedText instead of the standard
            // text adapter.
            TextViewUtils.setEllipsizedText(this.giftText, storeName);
            TextViewBindingAdapter.setText(this.currentTimeText, title);
            TextViewBindingAdapter.setText(this.totalTimeText, title);
        }
        // Applied on mask 0x121, so a change with property bit 0x20 swaps only this icon.
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.timeText, favoriteDrawable);
        }
        // commentcount fills both durationText and likeCountText, and sharecount below fills
        // descriptionText and followText.
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.durationText, videoCommentcount);
            TextViewBindingAdapter.setText(this.likeCountText, videoCommentcount);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, videoSharecount);
            TextViewBindingAdapter.setText(this.followText, videoSharecount);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            ViewUtils.setRightDrawable(this.giftText, followDrawable);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.rankText, videoGoodNum);
        }
        // With a null Video, isGood reads as null, so rankText gets the video_collect drawable
        // rather than none.
        if ((dirtyFlags & 0x105L) != 0) {

            ViewUtils.setTopDrawable(this.rankText, goodDrawable);
        }
        // favcount uses its own bit 0x80 plus 0x1 and 0x100, and fills levelText.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.levelText, videoFavcount);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
