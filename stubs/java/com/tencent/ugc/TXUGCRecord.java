// Stand-in for Tencent UGC SDK's TXUGCRecord (com.tencent.ugc). The real recorder drives the camera,
// microphone and a native encoder, none of which load here. This one keeps the recording clock: on
// the main thread it reports onRecordProgress every 100 ms while recording, onRecordEvent(EVT_ID_PAUSE)
// after each pause, and onRecordComplete after each stop (or on its own at maxDuration). Each part and
// the final video are real MP4 files (header only, with the recorded duration and the configured
// resolution) and the cover is a real JPEG, written at the paths the app gives.
package com.tencent.ugc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.StandInMedia;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.IOException;

public class TXUGCRecord {
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static TXUGCRecord instance;

    /** Frame processing hook of the SDK; the stand-in has no frames to hand over. */
    public interface VideoCustomProcessListener {
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private TXRecordCommon.ITXBGMNotify bgmNotify;
    private VideoCustomProcessListener processListener;
    private TXRecordCommon.TXUGCCustomConfig config = new TXRecordCommon.TXUGCCustomConfig();
    private TXCloudVideoView previewView;
    private boolean previewing;
    /** A recording has been started and not yet stopped (it may be paused). */
    private boolean recording;
    /** The clock of the current part is running. */
    private boolean running;
    private long partStart;
    private String videoPath;
    private String coverPath;
    private int recordSpeed = 2;
    private int homeOrientation;
    private int renderRotation;
    private int aspectRatio;
    private boolean frontCamera;
    private boolean torchOn;
    private float bgmVolume = 1.0f;
    private String bgmPath;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long total = partsManager.getDuration() + (SystemClock.uptimeMillis() - partStart);
            if (config.maxDuration > 0 && total >= config.maxDuration) {
                finishRecording(true);
                return;
            }
            if (recordListener != null) {
                recordListener.onRecordProgress(total);
            }
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.recordListener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        this.processListener = listener;
    }

    /**
     * The config and view are only stored and 0 comes back for any config: no camera opens and
     * nothing is drawn into the view, unlike the SDK, whose call starts the camera preview in that
     * view.
     */
    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        this.config = config;
        this.previewView = view;
        this.frontCamera = config.isFront;
        this.previewing = true;
        return 0;
    }

    public void stopCameraPreview() {
        previewing = false;
        torchOn = false;
    }

    public int startRecord(String videoFilePath, String coverPath) {
        if (videoFilePath == null || videoFilePath.length() == 0) {
            return TXRecordCommon.START_RECORD_ERR_VIDEO_PATH_IS_EMPTY;
        }
        if (!previewing) {
            return TXRecordCommon.START_RECORD_ERR_NOT_INIT;
        }
        if (recording) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        this.videoPath = videoFilePath;
        this.coverPath = coverPath;
        recording = true;
        startClock();
        return TXRecordCommon.START_RECORD_OK;
    }

    public int pauseRecord() {
        if (!running) {
            return -1;
        }
        closePart();
        mainHandler.post(() -> {
            if (recordListener != null) {
                recordListener.onRecordEvent(TXRecordCommon.EVT_ID_PAUSE, new Bundle());
            }
        });
        return 0;
    }

    public int resumeRecord() {
        if (!previewing) {
            return TXRecordCommon.START_RECORD_ERR_NOT_INIT;
        }
        if (!recording || running) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        startClock();
        return 0;
    }

    /** Ends the recording; onRecordComplete follows on the main thread. */
    public int stopRecord() {
        if (!recording) {
            TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = "not recording";
            deliver(result);
            return -1;
        }
        finishRecording(false);
        return 0;
    }

    private void startClock() {
        running = true;
        partStart = SystemClock.uptimeMillis();
        mainHandler.removeCallbacks(progressTask);
        mainHandler.post(progressTask);
    }

    /** Closes the running part into a part file next to the output video. */
    private void closePart() {
        long duration = SystemClock.uptimeMillis() - partStart;
        if (config.maxDuration > 0) {
            duration = Math.min(duration, config.maxDuration - partsManager.getDuration());
        }
        running = false;
        mainHandler.removeCallbacks(progressTask);
        File out = new File(videoPath);
        String name = out.getName().replace(".mp4", "");
        File part = new File(out.getParentFile(), name + "_part" + partsManager.getPartsPathList().size() + ".mp4");
        int[] size = resolution();
        try {
            StandInMedia.writeVideo(part.getPath(), duration, size[0], size[1]);
        } catch (IOException ignored) {
            // the part still counts towards the duration, as the encoder's buffer would
        }
        partsManager.addPart(part.getPath(), duration);
    }

    private void finishRecording(boolean reachedMax) {
        if (running) {
            closePart();
        }
        recording = false;
        final long total = partsManager.getDuration();
        final String video = videoPath;
        final String cover = coverPath;
        final int[] size = resolution();
        final int min = config.minDuration;
        Thread writer = new Thread(() -> {
            TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
            result.videoPath = video;
            result.coverPath = cover;
            try {
                StandInMedia.writeVideo(video, total, size[0], size[1]);
                if (cover != null && cover.length() > 0) {
                    StandInMedia.writeCover(cover, size[0], size[1]);
                }
                if (reachedMax) {
                    result.retCode = TXRecordCommon.RECORD_RESULT_OK_BEYOND_MAXDURATION;
                } else if (total < min) {
                    result.retCode = TXRecordCommon.RECORD_RESULT_OK_LESS_THAN_MINDURATION;
                } else {
                    result.retCode = TXRecordCommon.RECORD_RESULT_OK;
                }
                result.descMsg = "record ok";
            } catch (IOException e) {
                result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
                result.descMsg = e.getMessage();
            }
            deliver(result);
        }, "TXUGCRecord-writer");
        writer.start();
    }

    private void deliver(TXRecordCommon.TXRecordResult result) {
        mainHandler.post(() -> {
            if (recordListener != null) {
                recordListener.onRecordComplete(result);
            }
        });
    }

    private int[] resolution() {
        switch (config.videoResolution) {
            case TXRecordCommon.VIDEO_RESOLUTION_360_640:
                return new int[]{360, 640};
            case TXRecordCommon.VIDEO_RESOLUTION_540_960:
                return new int[]{540, 960};
            case TXRecordCommon.VIDEO_RESOLUTION_1080_1920:
                return new int[]{1080, 1920};
            default:
                return new int[]{720, 1280};
        }
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /**
     * The speed is only stored and nothing here reads it, so the progress clock and the part
     * durations run at real time whatever it is, while the SDK records at the chosen speed.
     */
    public void setRecordSpeed(int speed) {
        this.recordSpeed = speed;
    }

    /**
     * Like the rotation and aspect ratio below, the orientation is stored and never read, so it
     * changes neither the progress reports nor the files, unlike the SDK, which applies it to the
     * camera picture.
     */
    public void setHomeOrientation(int orientation) {
        this.homeOrientation = orientation;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setAspectRatio(int ratio) {
        this.aspectRatio = ratio;
    }

    /**
     * Only the flag changes and the torch is turned off; the result is true for any argument, and
     * no camera is opened, unlike the SDK, which switches the real camera.
     */
    public boolean switchCamera(boolean isFront) {
        this.frontCamera = isFront;
        this.torchOn = false;
        return true;
    }

    /** The torch exists only on the back camera of a running preview. */
    public boolean toggleTorch(boolean enable) {
        if (!previewing || frontCamera) {
            return false;
        }
        torchOn = enable;
        return true;
    }

    public void setBGMNofify(TXRecordCommon.ITXBGMNotify notify) {
        this.bgmNotify = notify;
    }

    public void setBGMVolume(float volume) {
        this.bgmVolume = volume;
    }

    /** Sets the background music and returns its duration in ms (0 when it can't be read). */
    public int setBGM(String path) {
        this.bgmPath = path;
        return getMusicDuration(path);
    }

    public int getMusicDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The start and end times are ignored and no audio plays: only onBGMStart is posted, and
     * onBGMProgress or onBGMComplete never follow, unlike the SDK, which plays the music and
     * reports its progress and end.
     */
    public boolean playBGMFromTime(int startTime, int endTime) {
        if (bgmPath == null) {
            return false;
        }
        mainHandler.post(() -> {
            if (bgmNotify != null) {
                bgmNotify.onBGMStart();
            }
        });
        return true;
    }

    /**
     * This and the resume and stop calls below change no state; each only reports whether a BGM
     * path is set, while the SDK pauses, resumes or stops the playing music.
     */
    public boolean pauseBGM() {
        return bgmPath != null;
    }

    public boolean resumeBGM() {
        return bgmPath != null;
    }

    public boolean stopBGM() {
        return bgmPath != null;
    }

    public void release() {
        running = false;
        recording = false;
        previewing = false;
        mainHandler.removeCallbacks(progressTask);
        recordListener = null;
        bgmNotify = null;
        bgmPath = null;
        synchronized (TXUGCRecord.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
