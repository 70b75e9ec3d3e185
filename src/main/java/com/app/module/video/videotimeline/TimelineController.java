package com.app.module.video.videotimeline;

/**
 * Maps the thumbnail strip of a VideoProgressView to the video's time: a drag reports the time
 * under the cursor (while dragging and at the end), and seekTo moves the strip to a time. A cutter
 * can also put a range on the strip.
 */
public class TimelineController implements VideoProgressView.Listener {

    public interface SeekListener {
        void onSeek(long timeMs);

        void onSeekFinish(long timeMs);
    }

    public interface RangeListener {
        void onRangeChanged(long startMs, long endMs, boolean finished);
    }

    private final long durationMs;
    private VideoProgressView view;
    private int width;
    private SeekListener seekListener;
    private RangeListener rangeListener;
    private long currentTimeMs;

    public TimelineController(long durationMs) {
        this.durationMs = durationMs;
    }

    public void bindView(VideoProgressView view) {
        this.view = view;
        view.setListener(this);
    }

    public void setWidth(int width) {
        this.width = width;
        if (view != null) {
            view.setViewWidth(width);
        }
    }

    public void setSeekListener(SeekListener listener) {
        this.seekListener = listener;
    }

    public void seekTo(long timeMs) {
        currentTimeMs = Math.max(0, Math.min(timeMs, durationMs));
        if (view != null) {
            view.setOffset(toOffset(currentTimeMs));
        }
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }

    /** Shows a range on the strip; its edges can then be dragged. */
    public void setRange(long startMs, long endMs, RangeListener listener) {
        this.rangeListener = listener;
        if (view != null) {
            view.setRange(toOffset(startMs), toOffset(endMs));
        }
    }

    private float toOffset(long timeMs) {
        if (view == null || durationMs <= 0) {
            return 0;
        }
        return view.getStripWidth() * timeMs / durationMs;
    }

    private long toTime(float offset) {
        if (view == null) {
            return 0;
        }
        return Math.round(offset / view.getStripWidth() * durationMs);
    }

    @Override
    public void onScroll(float offset, boolean finished) {
        currentTimeMs = toTime(offset);
        if (seekListener == null) {
            return;
        }
        if (finished) {
            seekListener.onSeekFinish(currentTimeMs);
        } else {
            seekListener.onSeek(currentTimeMs);
        }
    }

    @Override
    public void onRangeDrag(float startOffset, float endOffset, boolean finished) {
        if (rangeListener != null) {
            rangeListener.onRangeChanged(toTime(startOffset), toTime(endOffset), finished);
        }
    }
}
