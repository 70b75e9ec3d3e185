package com.app.module.video.tc;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one video being edited: its editor, its info, a strip of thumbnails and the chosen range.
 * TcVideoPreprocessActivity fills it; the cover and clip screens use it; the publish screen
 * releases it. The editor's preview events go on to every listener.
 */
public class ClipManager implements TXVideoEditer.TXVideoPreviewListener {

    /** Preview events and the range change made on the cutter. */
    public interface ClipListener {
        default void onPreviewProgress(int timeMs) {
        }

        default void onPreviewFinished() {
        }

        default void onClipChanged() {
        }
    }

    /** One thumbnail for each this many ms, within the limits below. */
    private static final long THUMB_INTERVAL_MS = 1000;
    private static final int MIN_THUMBS = 1;
    private static final int MAX_THUMBS = 30;

    private static ClipManager instance;

    private final List<ClipListener> listeners = new CopyOnWriteArrayList<>();
    private TXVideoEditer editer;
    private TXVideoEditConstants.TXVideoInfo videoInfo;
    private String videoPath;
    private int thumbWidth;
    private int thumbHeight;
    private final List<Bitmap> thumbnails = new ArrayList<>();
    private final List<Long> thumbTimes = new ArrayList<>();
    private long startTime;
    private long endTime;
    private boolean playing;

    public static synchronized ClipManager getInstance() {
        if (instance == null) {
            instance = new ClipManager();
        }
        return instance;
    }

    /**
     * Loads the video into a new editor and cuts thumbnails of thumbWidth x thumbHeight. Slow:
     * call it off the main thread. False when the video can't be read.
     */
    public synchronized boolean prepare(Context context, String path, int thumbWidth, int thumbHeight) {
        release();
        TXVideoEditer newEditer = new TXVideoEditer(context);
        if (newEditer.setVideoPath(path) != 0) {
            newEditer.release();
            return false;
        }
        TXVideoInfoReader reader = TXVideoInfoReader.getInstance();
        TXVideoEditConstants.TXVideoInfo info = reader.getVideoFileInfo(path);
        if (info == null) {
            newEditer.release();
            return false;
        }
        int count = (int) Math.max(MIN_THUMBS, Math.min(MAX_THUMBS, info.duration / THUMB_INTERVAL_MS));
        List<Bitmap> bitmaps = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long time = info.duration * i / count;
            Bitmap frame = reader.getSampleImage(time, path);
            if (frame == null) {
                continue;
            }
            Bitmap thumb = Bitmap.createScaledBitmap(frame, thumbWidth, thumbHeight, true);
            if (thumb != frame) {
                frame.recycle();
            }
            bitmaps.add(thumb);
            times.add(time);
        }
        editer = newEditer;
        videoInfo = info;
        videoPath = path;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        thumbnails.addAll(bitmaps);
        thumbTimes.addAll(times);
        startTime = 0;
        endTime = info.duration;
        editer.setTXVideoPreviewListener(this);
        return true;
    }

    /** True when the prepared state is for this video and thumbnail size. */
    public boolean canReuse(String path, int width, int height) {
        return editer != null && path != null && path.equals(videoPath) && width == thumbWidth && height == thumbHeight;
    }

    public TXVideoEditer getVideoEditer() {
        return editer;
    }

    public TXVideoEditConstants.TXVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public List<Bitmap> getThumbnails() {
        return new ArrayList<>(thumbnails);
    }

    /** The thumbnails taken between startMs and endMs. */
    public List<Bitmap> getThumbnails(long startMs, long endMs) {
        List<Bitmap> result = new ArrayList<>();
        for (int i = 0; i < thumbnails.size(); i++) {
            long time = thumbTimes.get(i);
            if (time >= startMs && time <= endMs) {
                result.add(thumbnails.get(i));
            }
        }
        return result;
    }

    public void setRange(long startMs, long endMs) {
        this.startTime = startMs;
        this.endTime = endMs;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** The editor's preview is running (between its progress and its finish). */
    public boolean isPlaying() {
        return playing;
    }

    public void addListener(ClipListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ClipListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the cutter has set a new range. */
    public void notifyClipChanged() {
        for (ClipListener listener : listeners) {
            listener.onClipChanged();
        }
    }

    @Override
    public void onPreviewProgress(int timeMs) {
        playing = true;
        for (ClipListener listener : listeners) {
            listener.onPreviewProgress(timeMs);
        }
    }

    @Override
    public void onPreviewFinished() {
        playing = false;
        for (ClipListener listener : listeners) {
            listener.onPreviewFinished();
        }
    }

    /** Frees the editor and forgets the video. */
    public synchronized void release() {
        if (editer != null) {
            editer.setTXVideoPreviewListener(null);
            editer.release();
        }
        editer = null;
        videoInfo = null;
        videoPath = null;
        thumbWidth = 0;
        thumbHeight = 0;
        thumbnails.clear();
        thumbTimes.clear();
        startTime = 0;
        endTime = 0;
        playing = false;
    }
}
