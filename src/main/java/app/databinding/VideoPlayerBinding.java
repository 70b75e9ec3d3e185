/*
 * Abstract binding for a video player screen that holds 27 views. Among them are two
 * ConstraintLayouts, two guidelines, three icons, a ProgressView, two SeekBars, two
 * SimpleDraweeViews, a MarqueeTextView, thirteen TextViews and a TXCloudVideoView. The constructor
 * copies each argument into a public final field of matching type, so callers reach every view
 * directly. One Video variable is set through the abstract setVideo and kept in mVideo for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.app.core.view.ProgressView;
import com.app.model.Video;
import com.app.module.common.view.MarqueeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    protected VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount
    , ConstraintLayout rootLayout 
    , ConstraintLayout contentLayout 
    , Guideline topGuideline 
    , Guideline bottomGuideline 
    , ImageView firstIcon 
    , ImageView secondIcon 
    , ImageView thirdIcon 
    , ProgressView progressView 
    , SeekBar seekBar 
    , SeekBar volumeSeekBar 
    , SimpleDraweeView coverImage 
    , SimpleDraweeView avatarImage 
    , MarqueeTextView titleText 
    , TextView timeText 
    , TextView durationText 
    , TextView likeCountText 
    , TextView commentCountText 
    , TextView shareCountText 
    , TextView nickNameText 
    , TextView descriptionText 
    , TextView followText 
    , TextView giftText 
    , TextView rankText 
    , TextView levelText 
    , TextView currentTimeText 
    , TextView totalTimeText 
    , TXCloudVideoView videoView 
    ) {
        // localFieldCount is passed on to ViewDataBinding to size its observed-field slots.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.firstIcon = firstIcon;
        // The secondIcon argument is stored in the goodIcon field, so code that needs this view
        // must use goodIcon.
        this.goodIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.progressView = progressView;
        this.seekBar = seekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.nickNameText = nickNameText;
        this.descriptionText = descriptionText;
        this.followText = followText;
        this.giftText = giftText;
        this.rankText = rankText;
        this.levelText = levelText;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.videoView = videoView;
    }
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final ImageView firstIcon;
    public final ImageView goodIcon;
    public final ImageView thirdIcon;
    public final ProgressView progressView;
    public final SeekBar seekBar;
    public final SeekBar volumeSeekBar;
    public final SimpleDraweeView coverImage;
    public final SimpleDraweeView avatarImage;
    public final MarqueeTextView titleText;
    public final TextView timeText;
    public final TextView durationText;
    public final TextView likeCountText;
    public final TextView commentCountText;
    public final TextView shareCountText;
    public final TextView nickNameText;
    public final TextView descriptionText;
    public final TextView followText;
    public final TextView giftText;
    public final TextView rankText;
    public final TextView levelText;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final TXCloudVideoView videoView;
    /**
     * mVideo is protected so subclasses can read the current Video during their binding pass.
     */
    protected Video mVideo;
    public abstract void setVideo(Video video);
}
