/*
 * Lets the user scrub through the video held by the shared ClipManager and save one preview frame
 * as a cover image. onCreate reads the CoverParam, registers as a ClipManager listener, sets the
 * clip range to the whole video, builds the thumbnail timeline, attaches the editor preview to
 * videoContainer and starts playback. Dragging the timeline pauses playback and renders a single
 * frame, putting playState in 6, while preview progress moves the timeline during playback. The
 * integer playState decides which start, pause, resume and stop calls take effect, and phone calls
 * stop playback and restart it on hang-up. onRetry crops the frame shown in the TextureView,
 * writes it to coverPath, posts the path through dataHelper and finishes.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.app.base.BaseActivity;
import com.app.common.holder.StringHolderA;
import com.app.module.video.tc.ClipManager;
import com.app.module.video.tc.TimeFormatter;
import com.app.module.video.videotimeline.TimelineController;
import app.databinding.VideoTimelineBinding;
import app.common.log.Logger;
import com.app.ui.util.BitmapUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.zj.startuan.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class VideoChooseCoverActivity extends BaseActivity<VideoTimelineBinding> implements ClipManager.ClipListener {

    /**
     * Serializable carrier passed under "key_param" in the intent extras and in saved state;
     * coverPath is the file the chosen frame is written to.
     */
    public static class CoverParam implements Serializable {

        private String coverPath;

        public CoverParam() {
        }

        public CoverParam setCoverPath(String coverPath) {
            this.coverPath = coverPath;
            return this;
        }
    }

    private FrameLayout playerLayout;
    private FrameLayout videoContainer;//视频画面
    private ImageButton playButton;//播放按钮

    private TXVideoEditer videoEditer;
    private ClipManager editorManager;

    private KeyguardManager keyguardManager;

    private TimelineController videoTimeline;
    /**
     * Dragging and releasing the timeline take the same path: pause if playing, remember the time
     * in seekTimeMs and render that single frame.
     */
    private TimelineController.SeekListener timelineSeekListener = new TimelineController.SeekListener() {

        @Override
        public void onSeek(long currentTimeMs) {
            Logger.info("onVideoProgressSeek, currentTimeMs = " + currentTimeMs);
            hideOtherFragments(currentTimeMs);
        }

        @Override
        public void onSeekFinish(long currentTimeMs) {
            Logger.info("onVideoProgressSeekFinish, currentTimeMs = " + currentTimeMs);
            hideOtherFragments(currentTimeMs);
        }
    };

    /**
     * Copied from the video info duration in onCreate; it sizes both the timeline controller and
     * the clip range set there.
     */
    private long videoDuration;//毫秒
    private CoverParam coverParam;

    private CallStateListener callStateListener;

    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_choose_cover;
    }

    /**
     * The null check keeps the listener from being registered twice; onDestroy unregisters it with
     * LISTEN_NONE.
     */
    private void initCallStateListener() {
        if (callStateListener == null) {
            callStateListener = new CallStateListener(this);
            TelephonyManager mgr = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            mgr.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * The editor draws into videoContainer; onRetry later reads that container's first child as a
     * TextureView, so the preview must be attached before a cover is captured.
     */
    private void initPreview() {
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = videoContainer;
        param.renderMode = 2;
        videoEditer.initWithPreview(param);
    }

    /**
     * The timeline spans the full display width, and thumbnails are requested for the whole video,
     * from 0 to its duration.
     */
    private void setupTimeline() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;

        binding.progressView.setViewWidth(width);
        binding.progressView.setCustomThumbnailWidth((int) getDimenValue(R.dimen.video_preprocess_choose_cover_width));
        List<Bitmap> bitmapList = editorManager.getThumbnails(0, editorManager.getVideoInfo().duration);
        binding.progressView.setThumbnailData(bitmapList);

        videoTimeline = new TimelineController(videoDuration);
        videoTimeline.bindView(binding.progressView);
        videoTimeline.setSeekListener(timelineSeekListener);
        videoTimeline.setWidth(width);
    }

    /**
     * Timeline first, then the preview view is attached, then playback starts over the current
     * clip range.
     */
    private void initPlayer() {
        setupTimeline();
        initPreview();
        startPlay(getStartTime(), getEndTime());
    }

    private void hidePlayButton() {
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }
    }

    private void showPlayButton() {
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Falls back to 0 when there is no ClipManager; getStartTime below does the same.
     */
    private long getEndTime() {
        if (editorManager != null) {
            return editorManager.getEndTime();
        }
        return 0;
    }

    private long getStartTime() {
        if (editorManager != null) {
            return editorManager.getStartTime();
        }
        return 0;
    }

    /**
     * When the preview reaches the end of the range, playback is stopped and started again from
     * the range start, so the clip loops.
     */
    @Override
    public void onPreviewFinished() {
        Logger.debug("---------------onPreviewFinished-----------------");
        stopPlay();
        startPlay(getStartTime(), getEndTime());
    }

    @Override
    public void onRetry() {
        //裁剪封面图
        TextureView textureView = (TextureView) videoContainer.getChildAt(0);
        Bitmap bitmap = TimeFormatter.cropCover(this, videoContainer, textureView,
                ((Float) TimeFormatter.computeCropSize(
                        editorManager.getVideoInfo().width,
                        editorManager.getVideoInfo().height,
                        textureView.getWidth(),
                        textureView.getHeight()).get("width")).floatValue(),
                ((Float) TimeFormatter.computeCropSize(
                        editorManager.getVideoInfo().width,
                        editorManager.getVideoInfo().height,
                        textureView.getWidth(),
                        textureView.getHeight()).get("height")).floatValue()
        );

        // The activity closes only if the bitmap was written.
        saveCoverAndFinish(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first launch reads the parameter from the intent extras, and a recreated activity
        // reads it from the state saved in onSaveInstanceState, under the same "key_param" key.
        coverParam = (CoverParam) (savedInstanceState == null ? getIntent().getExtras() : savedInstanceState).getSerializable("key_param");

		//这里别忘记了绑定
        binding.titleBar.setListener(this);

        playerLayout = (FrameLayout)findViewById(R.id.editer_layout_player);
        videoContainer = (FrameLayout)findViewById(R.id.editer_fl_video);
        playButton = (ImageButton)findViewById(R.id.editer_ib_play);

        //初始化
        editorManager = ClipManager.getInstance();
        editorManager.addListener(this);
        videoEditer = editorManager.getVideoEditer();

        //处理状态异常
        if (videoEditer == null || editorManager.getVideoInfo() == null) {
            Toast.makeText(this, "状态异常，结束编辑", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            videoDuration = editorManager.getVideoInfo().duration;

            // The clip range is reset to the full video, so getStartTime and getEndTime read from
            // this range.
            ClipManager.getInstance().setRange(0, videoDuration);

            initCallStateListener();

            initPlayer();

            //-------------点击播放事件--------------------
            keyguardManager = (KeyguardManager)getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            playerLayout.setOnClickListener(playClickListener);
            playButton.setOnClickListener(playClickListener);

        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the call listener, stops the editor and removes this activity from
        // ClipManager's listeners.
        super.onDestroy();
        if (callStateListener != null) {
            TelephonyManager mgr = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            mgr.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (videoEditer != null) {
            videoEditer.stopPlay();
        }
        ClipManager.getInstance().removeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The state is saved before pausePlay overwrites playState with 3; onResume reads this
        // saved value.
        lastPlayState = playState;
        pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //如果锁屏了，不需要主动回复视频播放
        if (!keyguardManager.inKeyguardRestrictedInputMode()) {
            if (lastPlayState == 1 || lastPlayState == 2) {
                resumePlay();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", coverParam);
    }

    private long previewTimeMs = 0;//预览时间

    /**
     * Takes effect only from playing (1) or resumed (2); in any other state, including 6 after a
     * seek, it does nothing.
     */
    public void pausePlay() {
        if (playState != 2 && playState != 1) {
            return;
        }

        videoEditer.pausePlay();
        playState = 3;

        //如果预览暂停了，显示播放按钮
        showPlayButton();
    }

    //播放状态：0 初始，1 播放，2 恢复播放，3 暂停，4 停止，6 拖动预览
    private int playState = 0;
    /**
     * Snapshot of playState taken in onPause.
     */
    private int lastPlayState = 0;

    /**
     * Restarts from the range start wherever playback was; the call listener uses it when a call
     * ends.
     */
    public void restartPlay() {
        stopPlay();
        startPlay(getStartTime(), getEndTime());
    }

    /**
     * Takes effect only from paused (3).
     */
    public void resumePlay() {
        if (playState != 3) {
            return;
        }

        videoEditer.resumePlay();
        playState = 2;

        hidePlayButton();
    }

    /**
     * Takes effect from 1, 2, 3 or 4 and does nothing from 0 or 6; the button change is run on the
     * UI thread, whichever thread made the call.
     */
    public void stopPlay() {
        if (playState == 2
                || playState == 1
                || playState == 4
                || playState == 3) {

            videoEditer.stopPlay();
            playState = 4;

            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    showPlayButton();
                }
            });
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, because Android
     * requires it to start an activity from such a context.
     */
    public static void start(Context context, CoverParam coverParam) {
        Intent starter = new Intent(context, VideoChooseCoverActivity.class);
        starter.putExtra("key_param", coverParam);

        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * A tap on the player area or on the play button both call onPlayClicked(false).
     */
    View.OnClickListener playClickListener = (view) -> {
        switch (view.getId()) {
            case R.id.editer_layout_player:
            case R.id.editer_ib_play:
                onPlayClicked(false);
                break;
            default:
                break;
        }
    };

    /**
     * Pauses first, since pausePlay only works from a playing state, then sets state 6 so
     * onPlayClicked knows to use seekTimeMs.
     */
    public void hideOtherFragments(long currentTimeMs) {
        pausePlay();

        //remember currentTimeMs
        seekTimeMs = currentTimeMs;
        playState = 6;
        videoEditer.previewAtTime(currentTimeMs);
    }

    /**
     * Static and holding only a weak reference, so the telephony registration does not keep the
     * activity alive; callbacks after the activity is gone return early.
     */
    static class CallStateListener extends PhoneStateListener {

        WeakReference<VideoChooseCoverActivity> activityRef;

        public CallStateListener(VideoChooseCoverActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            VideoChooseCoverActivity editVideoActivity = activityRef.get();
            if (editVideoActivity == null) {
                return;
            }

            // Ringing and off-hook both stop playback; idle restarts it from the range start.
            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    editVideoActivity.stopPlay();
                    break;
                //电话挂断
                case TelephonyManager.CALL_STATE_IDLE:
                    editVideoActivity.restartPlay();
                    break;
            }
        }
    }

    //保存封面图，并退出
    private void saveCoverAndFinish(Bitmap bitmap) {
        // If the save fails, nothing is posted and the activity stays open without a message.
        boolean isSuccess = BitmapUtil.saveBitmap(bitmap, coverParam.coverPath);
        if (isSuccess) {
            dataHelper.post(new StringHolderA(coverParam.coverPath));
            finish();
        }
    }

    private long seekTimeMs;

    //播放，暂停，停止预览事件
    public void onPlayClicked(boolean isDoubleTapCutTime) {
        Logger.info("editer_ib_play clicked, mCurrentState = " + playState);
        if (playState == 0 || playState == 4) {
            startPlay(getStartTime(), getEndTime());
        } else if ((playState == 2 || playState == 1) && !isDoubleTapCutTime) {
            pausePlay();
        } else if (playState == 3) {
            resumePlay();
        } else if (playState == 6) {//点击播放
            if ((seekTimeMs < getEndTime() && seekTimeMs > getStartTime()) || isDoubleTapCutTime) {
                if (!ClipManager.getInstance().isPlaying()) {
                    startPlay(seekTimeMs, getEndTime());
                } else {
                    startPlay(getStartTime(), seekTimeMs);
                }
            } else if (seekTimeMs >= getEndTime()) {
                startPlay(getStartTime(), getEndTime());
            } else {
                startPlay(getStartTime(), getEndTime());
            }
        }
    }

    public void startPlay(long startTime, long endTime) {
        // Sets state 1 whatever the previous state was, so it also leaves the paused, stopped and
        // seek states.
        videoEditer.startPlayFromTime(startTime, endTime);
        playState = 1;

        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                hidePlayButton();
            }
        });
    }

    @Override
    public void onPreviewProgress(int currentProgress) {
        // The int progress is treated as milliseconds; the timeline follows it only in states 1
        // and 2, so it does not move while the user is dragging (6) or after a pause.
        previewTimeMs = currentProgress;

        Logger.info("onPreviewProgressWrapper, currentTimeMs = " + previewTimeMs);

        if (playState == 2 || playState == 1) {
            videoTimeline.seekTo(previewTimeMs);
        }
    }
}
