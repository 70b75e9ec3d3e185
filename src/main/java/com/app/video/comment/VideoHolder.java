/*
 * Shows one full-screen short-video page with cover, player view, seek bars, and like, collect,
 * follow, comment and profile actions. Taps, single taps and seeks go to an owner implementing
 * VideoActionListener. The holder listens to the bound Video's property changes to move both seek
 * bars and the time labels. Like, collect and follow go through the video and merchant APIs, and
 * their callback classes write results back onto the item and binding. While attached to the
 * window it is registered with env for StringHolder data, which raises the comment count.
 */
package com.app.video.comment;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.Observable;

import com.app.base.BaseViewHolder;
import com.app.manager.UserSession;
import com.app.common.holder.StringHolder;
import com.app.common.util.LoginGuardClickListener;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.callback.Availability;
import com.app.smallvideo.list.CommentDialogFragment;
import com.app.model.Video;
import com.app.module.login.activity.LoginVerifycodeActivity;
import com.app.module.mine.activity.MineHomepageActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zj.startuan.R;

import app.utils.IntParser;
import app.util.format.TextTimeUtil;
import app.databinding.VideoPlayerBinding;
import lib.common.event.ServiceCallbacks.PlayerLifecycle;

public class VideoHolder extends BaseViewHolder<Video, VideoPlayerBinding> implements
        PlayerLifecycle, View.OnAttachStateChangeListener {

    private GestureDetector gestureDetector;


    /**
     * Routes description and follow-text taps to the owner, and does nothing if the owner is not a
     * VideoActionListener.
     */
    private View.OnClickListener itemClickListener = view -> {
        if(owner instanceof VideoActionListener) {
            ((VideoActionListener) owner).onVideoClick(item);
        }
    };

    /**
     * Only property id 99 is handled. It copies duration and position into both seek bars and
     * writes each value, divided by 1000 and formatted, into commentCountText and nickNameText.
     */
    private Observable.OnPropertyChangedCallback propertyListener = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // refresh progress bars and time labels
            if (propertyId == 99) {
                // 设置视频长度
                binding.seekBar.setMax(item.getVideoDuration());
                // 设置视频的播放进度
                binding.seekBar.setProgress(item.getVideoPlayPosition());
                binding.volumeSeekBar.setMax(item.getVideoDuration());
                binding.volumeSeekBar.setProgress(item.getVideoPlayPosition());
                binding.commentCountText.setText(TextTimeUtil.formatDuration(item.getVideoPlayPosition() / 1000));
                binding.nickNameText.setText(TextTimeUtil.formatDuration(item.getVideoDuration() / 1000));
            }
        }
    };


    /**
     * Flips the like state: "1" becomes "0" and anything else, including null, becomes "1". The
     * sent value goes to GoodCallback so it can be stored on success. The like buttons and the
     * double tap all share this handler.
     */
    private View.OnClickListener favoriteClick = view -> {
        String isFavorite = "1".equals(item.getIsGood()) ? "0" : "1";
        manager.getVideoApi().requestThreeKeys(item.getId(), "1", isFavorite, new GoodCallback(VideoHolder.this, isFavorite));

    };

    public VideoHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.video_holder_smallvideo_item, parent, owner);
        // StringHolder data reaches this holder only between attach and detach.
        itemView.addOnAttachStateChangeListener(this);
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        env.register(this, StringHolder.class);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        env.unregister(this);
    }

    public TXCloudVideoView getPlayerView() {
        return binding.videoView;
    }

    /**
     * bind makes avatarImage visible again for each new item.
     */
    public void hideCover() {
        binding.avatarImage.setVisibility(View.GONE);
    }


    @Override
    public void bind(int position, Video item) {
        // Drops the listener from the previous video so a recycled holder stops updating from it.
        // The listener is added to the new item at the end of bind.
        if (this.item != null) {
            this.item.removeOnPropertyChangedCallback(propertyListener);
        }
        super.bind(position, item);

        // On every bind the scale type is applied as if the player were visible, the play icon is
        // hidden and the cover is shown again.
        updateScaleType(true);
        binding.thirdIcon.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.VISIBLE);

        binding.setVideo(this.item);
        binding.executePendingBindings();

        // Only user drags are forwarded. Progress set by the property listener reports fromUser
        // false and is not sent back as a seek.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && owner instanceof VideoActionListener) {
                    ((VideoActionListener) owner).onSeek(VideoHolder.this.item, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The second bar forwards seeks to the owner in the same way as the first.
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && owner instanceof VideoActionListener) {
                    ((VideoActionListener) owner).onSeek(VideoHolder.this.item, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.firstIcon.setOnClickListener(new ThrottledClickListener(view -> {
            if(owner instanceof Availability) {
                ((Availability) owner).isAvailable();
            }
        }));
        // Opens the comment dialog for this video's id.
        binding.durationText.setOnClickListener(new LoginGuardClickListener(view -> {
            CommentDialogFragment.CommentParams params = new CommentDialogFragment.CommentParams();
            params.setContent(item.getId());
            CommentDialogFragment dialog = CommentDialogFragment.newInstance(params);
            dialog.show(getFragmentManager(), "video-comment");
        }));
        binding.coverImage.setOnClickListener(new ThrottledClickListener(view -> {
            // Jump type "2" follows the player navigation target when one is present. Every other
            // type opens the uploader's homepage with its merch id and user id.
            if ("2".equals(item.getJumpType())) {
                if (item.getPlayerNav() != null) {
                    NavigationHandler.handle(context, item.getPlayerNav());
                }
            } else {
                MineHomepageActivity.HomepageParam params = new MineHomepageActivity.HomepageParam();
                params.withMerchId(item.getMerchid());
                params.withUserId(item.getUserid());
                MineHomepageActivity.start(context, params);
            }
        }));
        binding.rankText.setOnClickListener(new LoginGuardClickListener(favoriteClick));
        binding.goodIcon.setOnClickListener(new LoginGuardClickListener(favoriteClick));
        binding.descriptionText.setOnClickListener(new LoginGuardClickListener(itemClickListener));
        binding.followText.setOnClickListener(new LoginGuardClickListener(itemClickListener));
        // Collect toggle, flipped the same way as likes. FavoriteCallback stores the server's
        // value when the request succeeds.
        binding.timeText.setOnClickListener(new LoginGuardClickListener(view -> {
            String isFavorite = "1".equals(item.getIsfavorite()) ? "0" : "1";
            manager.getVideoApi().requestRefreshTwoKeys(item.getId(), isFavorite, new FavoriteCallback(VideoHolder.this));
        }));
        binding.giftText.setOnClickListener(new LoginGuardClickListener(view -> {
            // The button stays disabled until AttentionCallback re-enables it on success or error,
            // so repeat taps send no second request in the meantime.
            binding.giftText.setEnabled(false);
            manager.getMerchApi().toggleFavorite(item.getMerchid(), item.getUserid(), "", "1", null,
                    new AttentionCallback(VideoHolder.this));
        }));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap acts only while the video is not liked yet, and a logged-out user is
                // sent to the login screen instead. Then it runs the same toggle as the like button.
                if (!"1".equals(item.getIsGood())) {

                    // 手势双击即喜欢视频
                    if (!UserSession.getInstance().isLoggedIn()) {

                        LoginVerifycodeActivity.VerifycodeParams params =
                                new LoginVerifycodeActivity.VerifycodeParams();
                        params.setSource(1);
                        LoginVerifycodeActivity.start(context, params);
                        return true;
                    }
                    favoriteClick.onClick(null);
                    return true;
                }
                return super.onDoubleTap(e);
            }

            // Fires only after the double-tap timeout passes with no second tap, so a double tap
            // never also counts as a single tap.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {

                if (owner instanceof VideoActionListener) {
                    ((VideoActionListener) owner).onSingleTap(item);
                }
                return true;
            }

            // Returning true from onDown makes the touch listener consume the down event, so the
            // detector receives the rest of the gesture that tap detection needs.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        // The detector is rebuilt on each bind, so its callbacks read the newly bound item.
        itemView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        item.addOnPropertyChangedCallback(propertyListener);
    }

    private void updateScaleType(boolean visible) {
        int type = chooseScaleType(visible);
        if (type == 0) {
            binding.avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            binding.avatarImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public void setPlayIconVisible(boolean visible) {
        // Passing true sets thirdIcon to GONE, and passing false shows it.
        binding.thirdIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Crops only when the player is visible and the thumbnail's height is more than twice its
     * width. For example, 720x1600 gives 2.22 and CENTER_CROP, while 720x1280 gives 1.78 and
     * FIT_CENTER. A width of 0 with a positive height gives infinity and crops.
     */
    public int chooseScaleType(boolean playerVisible) {
        int w = IntParser.parseIntSafely(item.getThumb_width());
        int h = IntParser.parseIntSafely(item.getThumb_height());
        float ratio = (float)h / w;

        boolean shouldCrop = ratio > 2.0f;
        return shouldCrop && playerVisible ? 0 : 1;
    }

    /**
     * contentLayout and rootLayout are shown one at a time, and the scale type is recomputed for
     * the new state.
     */
    public void setPlayerVisible(boolean visible) {
        binding.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.rootLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        updateScaleType(visible);
    }

    @Override
    public void onData(Object data) {
        // When a StringHolder carrying this video's id arrives, the comment count is parsed,
        // increased by one and stored back as a string, so "12" becomes "13".
        if (data instanceof StringHolder) {
            StringHolder holder = (StringHolder) data;
            if (item.getId().equals(holder.getText())) {// 当前视频获取了新的评论
                item.setCommentcount((IntParser.parseIntSafely(item.getCommentcount()) + 1) + "");
            }
        }
    }


    /**
     * Implemented by the owner to receive clicks, seeks from either bar and confirmed single taps
     * for a video.
     */
    public interface VideoActionListener {
        void onVideoClick(Video video);
        void onSeek(Video video, int progress);
        void onSingleTap(Video video);
    }
}
