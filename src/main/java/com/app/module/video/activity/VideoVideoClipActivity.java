/*
 * Trims a short video using the editor held by the ClipManager singleton, then exports the chosen
 * range and hands it to the publish screen. onCreate reads the video length, resets the clip range
 * to the whole video, builds the thumbnail timeline and starts preview of that range. Range edits
 * arrive through onClipChanged and timeline drags through seekListener, and both drive the editor.
 * An int state field decides which playback calls reach the editor. Next checks the range length,
 * exports while a LoadingDialog shows progress, and on success CoverGenerateTask saves the first
 * frame as a cover before opening the publish screen.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.base.BaseActivity;
import com.app.smallvideo.list.VideoClipFragment;
import com.app.common.util.StoragePaths;
import com.app.ui.util.ToastUtil;
import com.app.module.video.tc.ClipManager;
import com.app.module.video.tc.LoadingDialog;
import com.app.module.video.tc.OutputPaths;
import com.app.module.video.tc.TimelineProvider;
import com.app.module.video.tc.VideoCutterFragment;
import com.app.module.video.videotimeline.TimelineController;
import com.app.module.video.videotimeline.VideoProgressView;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;
import com.zj.startuan.R;

import app.common.log.Logger;
import com.app.ui.util.BitmapUtil;
import app.databinding.AbstractVideoTimelineBinding;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 短视频裁剪
 */
public class VideoVideoClipActivity extends BaseActivity<AbstractVideoTimelineBinding> implements
        TimelineProvider, ClipManager.ClipListener, TXVideoEditer.TXVideoGenerateListener, View.OnClickListener {

    /**
     * Shared editor taken from ClipManager in onCreate; this activity only attaches and detaches
     * its listeners and speed list, it does not create it.
     */
    private TXVideoEditer editer;

    /**
     * Full source length in milliseconds from the video info; used as the initial clip range and
     * the timeline span.
     */
    private long duration;
    private ClipManager clipManager;
    private FrameLayout videoContainer;
    protected ImageView playImage;

    private ImageView closeImage;
    private TextView nextText;
    /**
     * Bound to the tv_fast speed option in bindViews, so it takes part in speed selection like the
     * other four texts.
     */
    protected TextView durationTipText;

    /**
     * Playback state that gates editor calls: playFromTo sets PLAY_ALL, resumeIfPaused sets
     * PLAYING, getLogTag sets PAUSE, stopPlay sets STOP, a timeline seek sets PROCESS, export sets
     * GENERATE_VIDEO, and cancelling it sets CUTTER.
     */
    private int state = STATE_NULL;
    private final static int STATE_NULL = 0;
    private final static int STATE_PLAY_ALL = 1;
    private final static int STATE_PLAYING = 2;
    private final static int STATE_PAUSE = 3;
    private final static int STATE_STOP = 4;
    private final static int STATE_CUTTER = 5;
    private final static int STATE_PROCESS = 6;
    private final static int STATE_GENERATE_VIDEO = 8;
    /**
     * Chooses the value passed to generateVideo in startGenerate; it stays -1 in this class.
     */
    private int generateMode = -1;

    /**
     * State captured in onPause, before playback is paused, so onResume knows whether to restart
     * it.
     */
    private int savedState = STATE_NULL;

    /**
     * Last known play position, updated by preview progress and by timeline seeks; the play button
     * resumes from here.
     */
    private long currentTimeMs;

    private CallStateListener phoneListener;
    private VideoProgressView progressView;
    private Fragment cutterFragment;
    private Fragment currentFragment;
    private LoadingDialog progressDialog;
    private String outputPath;

    private TimelineController timelineController;

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.black,
                false, true, R.color.navigationColor,
                true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_video_clip;
    }

    /**
     * Holds the activity only weakly, so the telephony registration made on the application
     * context cannot keep a destroyed activity alive.
     */
    static class CallStateListener extends PhoneStateListener {
        WeakReference<VideoVideoClipActivity> activityRef;

        public CallStateListener(VideoVideoClipActivity activity) {
            activityRef = new WeakReference<VideoVideoClipActivity>(activity);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            VideoVideoClipActivity videoEditerActivity = activityRef.get();
            if (videoEditerActivity == null) {
                return;
            }

            // Stops preview when a call rings or is answered, so the video does not keep playing
            // over the call.
            if (state == TelephonyManager.CALL_STATE_RINGING
                    || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                videoEditerActivity.stopPlay();
            }
        }
    }

    /**
     * 获取视频时长限制提示
     */
    private String getDurationTip() {
        // StoragePaths.retryCount and pageSize fill the tip as the lower and upper length limits,
        // the same values startGenerate checks in seconds.
        return String.format(getStringRes(R.string.video_clip_duration_tip), StoragePaths.retryCount,
                StoragePaths.pageSize);
    }

    /**
     * 监听电话状态
     */
    private void registerPhoneListener() {
        // The null check keeps repeat calls from registering a second listener; onDestroy
        // unregisters this one with LISTEN_NONE.
        if (phoneListener == null) {
            phoneListener = new CallStateListener(this);
            TelephonyManager manager =
                    (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * 初始化预览
     */
    private void initPreview() {
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = videoContainer;
        param.renderMode = 2;
        editer.initWithPreview(param);
    }

    private void initProgressView() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // The full screen width is given to both the progress view and the controller, so
        // thumbnails and seek positions use the same scale.
        int width = point.x;

        progressView = findViewById(R.id.editer_video_progress_view);
        progressView.setViewWidth(width);
        progressView.setCustomThumbnailWidth((int) getDimenValue(R.dimen.video_clip_thumb_size));
        List<Bitmap> thumbnailList = ClipManager.getInstance().getThumbnails();
        progressView.setThumbnailData(thumbnailList);

        // Built before playback starts in initEditorAndTimeline, because onPreviewProgress calls
        // seekTo on this controller.
        timelineController = new TimelineController(duration);
        timelineController.bindView(progressView);
        timelineController.setSeekListener(seekListener);
        timelineController.setWidth(width);

        // For a source longer than the upper limit, the indicator starts at that limit; if
        // pageSize were 15, a 20000 ms video puts it at 15000 ms.
        long maxMS = StoragePaths.pageSize * 1000;
        if (this.duration > maxMS) {
            timelineController.seekTo(maxMS);
        }
    }

    /**
     * 绑定视图
     * */
    protected TextView soSlowText, slowText, normalText, soFastText;

    private void bindViews() {
        closeImage = findViewById(R.id.img_close);
        // Next starts export; close finishes without exporting.
        closeImage.setOnClickListener(v -> finish());
        nextText = findViewById(R.id.tv_next);
        nextText.setOnClickListener(v -> startGenerate());

        videoContainer = findViewById(R.id.editer_fl_video);

        soSlowText = findViewById(R.id.tv_so_slow);
        soSlowText.setOnClickListener(this);
        slowText = findViewById(R.id.tv_slow);
        slowText.setOnClickListener(this);
        normalText = findViewById(R.id.tv_normal);
        normalText.setOnClickListener(this);
        durationTipText = findViewById(R.id.tv_fast);
        durationTipText.setOnClickListener(this);
        soFastText = findViewById(R.id.tv_so_fast);
        soFastText.setOnClickListener(this);

        // Normal speed starts selected and enlarged, matching a speed list that has not been set
        // yet.
        normalText.setSelected(true);//默认正常速度
        normalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenValue(R.dimen.sp15));
        playImage = findViewById(R.id.img_play);
        playImage.setOnClickListener(this);
    }

    private void showProgressDialog() {
        // The dialog is created once and reused; its cancel button routes to cancelGenerate, which
        // ignores presses unless an export is running.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog();
            progressDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelGenerate();
                }
            });
        }
        progressDialog.setProgress(0);
    }

    /**
     * 初始化编辑器和时间线
     */
    private void initEditorAndTimeline() {
        // The range fragment is shown and the preview bound to the container before playFromTo, so
        // the editor has a view to draw into.
        showCutterFragment();
        initPreview();
        playFromTo(getStartTime(), getEndTime());
    }

    /**
     * 释放编辑器
     */
    private void releaseEditer() {
        // Detaches this activity from the shared editor: stops playback, drops the generate and
        // clip listeners, and clears any speed setting so the next user of the editor starts at
        // normal speed.
        if (editer != null) {
            stopPlay();
            editer.setVideoGenerateListener(null);
            ClipManager.getInstance().removeListener(this);
            clearSpeedList();
        }
    }

    private void clearSpeedList() {
        // Failures while clearing the speed list are logged and swallowed so teardown continues.
        try {
            editer.setSpeedList(null);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.logException(e);
        }
    }

    /**
     * 显示Cutter Fragment
     */
    private void showCutterFragment() {

        if (cutterFragment == null) {
            cutterFragment = VideoClipFragment.initRangeBar();
        }
        switchFragment(cutterFragment, "cutter_fragment");
    }

    /**
     * 开始生成
     */
    private void startGenerate() {

        //视频时长限制
        if(currentFragment != null && currentFragment instanceof VideoCutterFragment) {
            // Checks the range length against the limits in whole seconds. If pageSize were 15 and
            // retryCount 3, a range of 16000 ms or more, or under 3000 ms, shows the tip and
            // aborts, while 15999 ms passes. The check runs only while a VideoCutterFragment is
            // current.
            int mVideoDuration = (int) (clipManager.getEndTime() - clipManager.getStartTime());
            if(mVideoDuration >= (StoragePaths.pageSize + 1) * 1000 ||
                    mVideoDuration < StoragePaths.retryCount * 1000) {
                ToastUtil.showToast(getDurationTip());
                return;
            }
        }

        // Playback is stopped and state set to GENERATE_VIDEO before export, so cancelGenerate
        // accepts a cancel and preview callbacks stop moving the timeline.
        stopPlay();


        state = STATE_GENERATE_VIDEO;

        // Next is disabled so a second export cannot start while one runs; onGenerateComplete and
        // cancelGenerate enable it again.
        nextText.setEnabled(false);
        nextText.setClickable(false);

        //输出路径
        outputPath = OutputPaths.getVideoPath();
        Logger.logInfo("视频输出路径:" + outputPath);

        if (progressDialog == null) {
            showProgressDialog();
        }
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.show(getSupportFragmentManager(), "progress_dialog");

        // Export covers the same start and end the user chose in ClipManager, not the whole
        // source.
        editer.setCutFromTime(getStartTime(), this.getEndTime());
        editer.setVideoGenerateListener(this);
        // Maps generateMode to the generateVideo argument: -1 and 2 both pass 3, 0 passes 0 and 1
        // passes 2. Any other value starts no export.
        if (generateMode == -1) {
            editer.generateVideo(3, outputPath);
        }
        else if (generateMode == 0) {
            editer.generateVideo(0, outputPath);
        }
        else if (generateMode == 1) {
            editer.generateVideo(2, outputPath);
        }
        else if (generateMode == 2) {
            editer.generateVideo(3, outputPath);
        }

    }

    /**
     * 取消生成
     */
    private void cancelGenerate() {
        // Only an export in progress can be cancelled; otherwise the press does nothing.
        if (state != STATE_GENERATE_VIDEO) {
            return;
        }

        nextText.setEnabled(true);
        nextText.setClickable(true);

        progressDialog.resetProgress();
        progressDialog.setProgress(0);
        // Moving to CUTTER first keeps a late generate callback from being treated as a running
        // export, and playFromTo then sets PLAY_ALL.
        state = STATE_CUTTER;
        if (editer != null) {
            editer.cancel(); //取消视频生成
        }
        // 重新开始从裁剪起始时间开始播放
        playFromTo(getStartTime(), getEndTime());
    }

    /**
     * Last chosen speed, 0 for slowest up to 4 for fastest; an unrecognised view id keeps the
     * previous value.
     */
    private int speedLevel;

    private void changeSpeed(int viewId) {

        if (editer == null) {
            return;
        }

        List<TextView> list = new ArrayList<>();
        list.add(soSlowText);
        list.add(slowText);
        list.add(normalText);
        list.add(durationTipText);
        list.add(soFastText);

        // The chosen option is selected and shown at 15sp, and every other option is shown at
        // 12sp, so exactly one looks active.
        for (TextView view : list) {
            if (view.getId() == viewId) {
                view.setSelected(true);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenValue(R.dimen.sp15));
            } else {
                view.setSelected(false);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenValue(R.dimen.sp12));
            }
        }
        switch (viewId) {
            case R.id.tv_so_slow:
                speedLevel = 0;
                break;
            case R.id.tv_slow:
                speedLevel = 1;
                break;
            case R.id.tv_normal:
                speedLevel = 2;
                break;
            case R.id.tv_fast:
                speedLevel = 3;
                break;
            case R.id.tv_so_fast:
                speedLevel = 4;
                break;
        }

        try {
            // Pauses playback first if it is running, so the new speed is applied while the editor
            // is idle.
            getLogTag();
            TXVideoEditConstants.TXSpeed txSpeed = new TXVideoEditConstants.TXSpeed();
            // The single speed entry spans from 0 to the full source duration, not just the
            // clipped range, so the whole video plays at the chosen speed.
            txSpeed.startTime = 0;
            txSpeed.speedLevel = speedLevel;  //变速等级
            txSpeed.endTime = clipManager.getVideoInfo().duration;

            List<TXVideoEditConstants.TXSpeed> speedList = Arrays.asList(txSpeed);
            editer.setSpeedList(speedList);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.logException(e);
        }
    }

    /**
     * 抽取首帧，生成封面
     */
    private void generateCover() {
        new CoverGenerateTask(this).execute();
    }

    private long getEndTime() {
        return clipManager.getEndTime();
    }

    private long getStartTime() {
        return clipManager.getStartTime();
    }


    @Override
    public void onClipChanged() {
        // Moves the indicator to the new start, then restarts preview over the new range so
        // playback never runs outside it.
        timelineController.seekTo(getStartTime());
        stopPlay();

        playFromTo(getStartTime(), getEndTime());
    }

    @Override
    public TimelineController getTimelineView() {
        return timelineController;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_so_slow:
            case R.id.tv_slow:
            case R.id.tv_normal:
            case R.id.tv_fast:
            case R.id.tv_so_fast:
                changeSpeed(v.getId());
                break;
            case R.id.img_play:
                // Restarts from the last recorded position rather than the range start, so play
                // continues where a pause or seek left off; stopPlay leaves the editor untouched
                // when the state is PROCESS.
                playImage.setVisibility(View.GONE);
                stopPlay();
                playFromTo(currentTimeMs, getEndTime());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            getIntent().getExtras();
        }
        System.currentTimeMillis();

        setContentView(R.layout.video_activity_video_clip);

        clipManager = ClipManager.getInstance();
        clipManager.addListener(this);
        editer = clipManager.getVideoEditer();
        // Without an editor or video info from ClipManager there is nothing to trim, so the screen
        // closes before any view is bound.
        if (editer == null || clipManager.getVideoInfo() == null) {
            // 状态异常，退出编辑
            Logger.logWarning("状态异常，结束编辑");
            finish();
            return;
        }

        duration = clipManager.getVideoInfo().duration;
        Logger.logInfo("视频时长:" + duration);

        // Resets any earlier range to the whole video before the timeline and preview read it.
        clipManager.setRange(0, duration);

        // Order matters: views must exist before the timeline is bound, and the timeline must
        // exist before playback sends progress.
        bindViews();
        registerPhoneListener();
        initProgressView();
        initEditorAndTimeline();

        // Read in onResume, which runs after onCreate, to avoid restarting playback while the lock
        // screen is up.
        keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        if (phoneListener != null) {
            TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            manager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        if (editer != null) {
            Logger.logVerbose("release editer when onDestroy");
            releaseEditer();
        }
        ClipManager.getInstance().removeListener(this);
        if (progressDialog != null) {
            progressDialog.setOnCancelClickListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result) {
        // The editor may call back off the main thread, so view updates go through runOnUiThread.
        runOnUiThread(() -> {
            // A retCode of 0 means success and leads to the cover and publish step; otherwise only
            // the message is logged. In both cases Next is enabled again and state returns to
            // NULL.
            if (result.retCode == 0) {
                generateCover();
            } else {
                Logger.logWarning(result.descMsg);
            }
            nextText.setEnabled(true);
            nextText.setClickable(true);
            state = STATE_NULL;
        });
    }

    @Override
    public void onGenerateProgress(final float progress) {
        runOnUiThread(() -> {
            Logger.logDebug("progress:" + progress);
            // Progress is treated as a fraction: 0.375 becomes 37 in the dialog.
            progressDialog.setProgress((int) (progress * 100));
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // State is saved before getLogTag, because getLogTag changes a playing state to PAUSE.
        savedState = state;
        getLogTag();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if playback was running at pause time and the device is not locked;
        // resumeIfPaused then finds state PAUSE and continues.
        if (!keyguardManager.inKeyguardRestrictedInputMode() && (savedState == STATE_PLAY_ALL || savedState == STATE_PLAYING)) {
            resumeIfPaused();
        }
    }

    private KeyguardManager keyguardManager;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Pauses the editor and shows the play button, but only from a playing state; in any other
     * state it does nothing.
     */
    public void  getLogTag(){
        if (state == STATE_PLAYING || state == STATE_PLAY_ALL) {
            playImage.setVisibility(View.VISIBLE);
            editer.pausePlay();
            state = STATE_PAUSE;
        }
    }

    /**
     * Resumes only from PAUSE, so calling it in any other state has no effect.
     */
    public void resumeIfPaused() {
        if (state == STATE_PAUSE) {
            playImage.setVisibility(View.GONE);
            editer.resumePlay();
            state = STATE_PLAYING;
        }
    }

    /**
     * Calls the editor only from a play, pause or stop state; in NULL, CUTTER, PROCESS or
     * GENERATE_VIDEO it changes nothing.
     */
    public void stopPlay() {
        if (state == STATE_PLAYING || state == STATE_PLAY_ALL
                || state == STATE_STOP || state == STATE_PAUSE) {
            editer.stopPlay();
            state = STATE_STOP;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoVideoClipActivity.class);
        // A non-Activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 暂停播放并预览指定时间的画面
     */
    public void hideOtherFragments(long currentTimeMs) {
        // Pauses and shows one frame at the given time. The PROCESS state then makes
        // onPreviewProgress ignore updates and makes stopPlay skip the editor.
        getLogTag();
        //开启预览
        editer.previewAtTime(currentTimeMs);
        //切换至处理状态
        state = STATE_PROCESS;
    }

    /**
     * 从特定的位置开始播放
     */
    public void playFromTo(long startTimeMs, long endTimeMs) {
        editer.startPlayFromTime(startTimeMs, endTimeMs);
        state = STATE_PLAY_ALL;
    }

    @Override
    public void onPreviewProgress(final int timeMs) {
        // Progress is ignored unless playback is running, so late callbacks after a pause or seek
        // cannot move the indicator away from where the user left it.
        if (state != STATE_PLAYING && state != STATE_PLAY_ALL) {
            return;
        }

        runOnUiThread(() -> {
            Logger.logDebug("mVideoDuration:%d, timeMs:%d", duration, timeMs);
            currentTimeMs = timeMs;
            timelineController.seekTo(timeMs);
        });
    }

    /**
     * 切换 Fragment
     */
    private void switchFragment(Fragment fragment, String tag) {
        // Switching to the fragment already shown is a no-op; otherwise the current one is hidden,
        // not removed, and the target is added on first use or shown again.
        if (fragment == currentFragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.editer_fl_container, fragment, tag);
        }
        else {
            transaction.show(fragment);
        }
        currentFragment = fragment;
        transaction.commit();
    }

    private TimelineController.SeekListener seekListener = new TimelineController.SeekListener() {
        @Override
        public void onSeek(long currentTimeMs) {
            Logger.logDebug("onVideoProgressSeek, currentTimeMs = " + currentTimeMs);
            // Each drag step records the time so the play button resumes from it, then previews
            // that frame.
            VideoVideoClipActivity.this.currentTimeMs = currentTimeMs;
            hideOtherFragments(currentTimeMs);
        }

        @Override
        public void onSeekFinish(long currentTimeMs) {
            Logger.logInfo("[smallvideo]BoosooVideoClipActivity", "onVideoProgressSeekFinish, currentTimeMs = " + currentTimeMs);
            // The end of a drag previews the final frame again but does not update currentTimeMs.
            hideOtherFragments(currentTimeMs);
        }
    };

    private static class CoverGenerateTask extends AsyncTask<Void, String, String> {

        /**
         * Weak reference so a background cover task does not keep a finished activity alive.
         */
        private WeakReference<VideoVideoClipActivity> activityRef;

        public CoverGenerateTask(VideoVideoClipActivity activity) {
            activityRef = new WeakReference<VideoVideoClipActivity>(activity);
        }

        @Override
        protected String doInBackground(Void... voids) {
            VideoVideoClipActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                // Returns an empty string when the activity is gone and null when the file or
                // frame is missing; onPostExecute treats both as nothing to publish.
                return "";
            }

            File file_video = new File(activity.outputPath);
            if (!file_video.exists()) {
                return null;
            }

            TXVideoInfoReader reader = TXVideoInfoReader.getInstance();
            Bitmap bitmap = reader.getSampleImage(0, activity.outputPath);
            if (bitmap == null) {
                return null;
            }

            // The cover goes next to the video with the extension swapped, so clip.mp4 becomes
            // clip.jpg.
            String coverPath = activity.outputPath.replace(".mp4", ".jpg");
            BitmapUtil.saveBitmap(bitmap, coverPath);
            // The bitmap is recycled after saving, because only the file on disk is needed from
            // here on.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return coverPath;

        }

        @Override
        protected void onPostExecute(String s) {

            VideoVideoClipActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // Without a cover path the screen stays open and nothing is published.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            Logger.logFormatted("video path:%s,cover:%s", activity.outputPath, s);


            VideoPublishSmallVideoActivity.PublishParam param = new VideoPublishSmallVideoActivity.PublishParam();
            param.setVideoPath(activity.outputPath);
            param.setCoverPath(s);

            // Opens the publish screen with the video and cover paths, then finishes this screen
            // so the user does not return to trimming.
            VideoPublishSmallVideoActivity.start(activity, param);
            activity.finish();
        }
    }
}
