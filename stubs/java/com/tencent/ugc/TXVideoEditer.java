// Stand-in for Tencent UGC SDK's TXVideoEditer (com.tencent.ugc), whose native editing engine does not
// load here. The preview puts a TextureView into the given container and runs a play clock over the
// requested range, reporting TXVideoPreviewListener.onPreviewProgress (ms) every 100 ms and
// onPreviewFinished at the end, on the main thread. generateVideo writes a real MP4 file (header only)
// with the cut duration, scaled by the speed list, at the compressed size asked for, then reports
// onGenerateProgress and onGenerateComplete (retCode 0) on the main thread.
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.liteav.StandInMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TXVideoEditer {
    private static final long PREVIEW_INTERVAL_MS = 100;
    private static final float[] SPEED_FACTORS = {0.25f, 0.5f, 1.0f, 1.5f, 2.0f};

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int timeMs);

        void onPreviewFinished();
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String videoPath;
    private TXVideoEditConstants.TXVideoInfo videoInfo;
    private TXVideoPreviewListener previewListener;
    private TXVideoGenerateListener generateListener;
    private List<TXVideoEditConstants.TXSpeed> speedList;
    private long cutStartMs;
    private long cutEndMs;

    private boolean previewing;
    private long playStartMs;
    private long playEndMs;
    private long basePositionMs;
    private long baseTime;
    /** Bumped by every generate and cancel, so a cancelled generation stops reporting. */
    private volatile int generation;

    private final Runnable previewTask = new Runnable() {
        @Override
        public void run() {
            if (!previewing) {
                return;
            }
            long position = basePositionMs + (SystemClock.uptimeMillis() - baseTime);
            if (position >= playEndMs) {
                previewing = false;
                if (previewListener != null) {
                    previewListener.onPreviewProgress((int) playEndMs);
                    previewListener.onPreviewFinished();
                }
                return;
            }
            if (previewListener != null) {
                previewListener.onPreviewProgress((int) position);
            }
            mainHandler.postDelayed(this, PREVIEW_INTERVAL_MS);
        }
    };

    public TXVideoEditer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** 0 when the file could be read, -1 otherwise. */
    public int setVideoPath(String path) {
        this.videoPath = path;
        this.videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(path);
        if (videoInfo == null) {
            return -1;
        }
        cutStartMs = 0;
        cutEndMs = videoInfo.duration;
        return 0;
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        this.previewListener = listener;
    }

    /** Puts the preview surface (a TextureView) into the container as its first child. */
    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
        if (param == null || param.videoView == null) {
            return;
        }
        FrameLayout container = param.videoView;
        if (container.getChildCount() > 0 && container.getChildAt(0) instanceof TextureView) {
            return;
        }
        TextureView surface = new TextureView(container.getContext());
        container.addView(surface, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void startPlayFromTime(long startTime, long endTime) {
        playStartMs = Math.max(0, startTime);
        playEndMs = Math.max(playStartMs, endTime);
        basePositionMs = playStartMs;
        startClock();
    }

    public void pausePlay() {
        if (!previewing) {
            return;
        }
        basePositionMs = basePositionMs + (SystemClock.uptimeMillis() - baseTime);
        previewing = false;
        mainHandler.removeCallbacks(previewTask);
    }

    public void resumePlay() {
        if (previewing || basePositionMs >= playEndMs) {
            return;
        }
        startClock();
    }

    public void stopPlay() {
        previewing = false;
        mainHandler.removeCallbacks(previewTask);
    }

    /** Shows the frame at timeMs; the play clock keeps its place. */
    public void previewAtTime(long timeMs) {
        // Only the clock position moves, clamped to the play range, with no frame drawn and no
        // listener called, unlike the SDK, which shows that frame; baseTime is not reset, so
        // during playback the next progress report jumps by the distance moved.
        basePositionMs = Math.max(playStartMs, Math.min(timeMs, playEndMs));
    }

    private void startClock() {
        previewing = true;
        baseTime = SystemClock.uptimeMillis();
        mainHandler.removeCallbacks(previewTask);
        mainHandler.post(previewTask);
    }

    public void setSpeedList(List<TXVideoEditConstants.TXSpeed> list) {
        this.speedList = list == null ? null : new ArrayList<>(list);
    }

    public void setCutFromTime(long startTime, long endTime) {
        this.cutStartMs = startTime;
        this.cutEndMs = endTime;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.generateListener = listener;
    }

    /**
     * Progress comes in ten fixed steps 50 ms apart (0.1 up to 1.0), about half a second whatever
     * the length, and no frames are transcoded, unlike the SDK, whose time and progress follow the
     * actual encoding.
     */
    public void generateVideo(int videoCompressed, final String videoOutputPath) {
        final int current = ++generation;
        final long duration = outputDuration();
        final int[] size = outputSize(videoCompressed);
        Thread worker = new Thread(() -> {
            for (int step = 1; step <= 10; step++) {
                if (current != generation) {
                    return;
                }
                SystemClock.sleep(50);
                final float progress = step / 10f;
                mainHandler.post(() -> {
                    if (current == generation && generateListener != null) {
                        generateListener.onGenerateProgress(progress);
                    }
                });
            }
            final TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            try {
                StandInMedia.writeVideo(videoOutputPath, duration, size[0], size[1]);
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
                result.descMsg = "generate ok";
            } catch (IOException e) {
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = e.getMessage();
            }
            mainHandler.post(() -> {
                if (current == generation && generateListener != null) {
                    generateListener.onGenerateComplete(result);
                }
            });
        }, "TXVideoEditer-generate");
        worker.start();
    }

    /** Cut length, with each speed segment's overlap played back at its speed. */
    private long outputDuration() {
        long cut = Math.max(0, cutEndMs - cutStartMs);
        if (speedList == null) {
            return cut;
        }
        double total = cut;
        for (TXVideoEditConstants.TXSpeed speed : speedList) {
            long overlap = Math.min(cutEndMs, speed.endTime) - Math.max(cutStartMs, speed.startTime);
            if (overlap <= 0 || speed.speedLevel < 0 || speed.speedLevel >= SPEED_FACTORS.length) {
                continue;
            }
            total += overlap / SPEED_FACTORS[speed.speedLevel] - overlap;
        }
        return (long) total;
    }

    /** The shorter side becomes the compressed size; the aspect ratio is kept. */
    private int[] outputSize(int videoCompressed) {
        int shortSide;
        switch (videoCompressed) {
            case TXVideoEditConstants.VIDEO_COMPRESSED_360P:
                shortSide = 360;
                break;
            case TXVideoEditConstants.VIDEO_COMPRESSED_480P:
                shortSide = 480;
                break;
            case TXVideoEditConstants.VIDEO_COMPRESSED_540P:
                shortSide = 540;
                break;
            default:
                shortSide = 720;
                break;
        }
        int width = videoInfo == null || videoInfo.width <= 0 ? 720 : videoInfo.width;
        int height = videoInfo == null || videoInfo.height <= 0 ? 1280 : videoInfo.height;
        if (width <= height) {
            return new int[]{shortSide, Math.round(height * (float) shortSide / width)};
        }
        return new int[]{Math.round(width * (float) shortSide / height), shortSide};
    }

    public void cancel() {
        generation++;
    }

    public void release() {
        stopPlay();
        generation++;
        previewListener = null;
        generateListener = null;
    }
}
