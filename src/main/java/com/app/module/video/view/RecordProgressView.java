/*
 * Draws the recording progress bar from a list of closed segment ends plus the current progress,
 * all scaled to the view's width against maxDuration. Callers advance progress with setProgress
 * and close a segment with completeSegment. They can also select and then delete the last segment,
 * which rolls progress back to the previous end.
 */
package com.app.module.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The record bar: recorded segments side by side over the maximum duration, with a gap after
 * each closed segment and a mark at the minimum duration. The last segment can be selected (drawn
 * in another colour) and deleted. All times are in ms.
 */
public class RecordProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Ends of the closed segments, in ms from the start. */
    private final List<Integer> segmentEnds = new ArrayList<>();
    private int minDuration;
    /**
     * At least 1, both here and in setMaxDuration, so drawing never divides by zero.
     */
    private int maxDuration = 1;
    private int progress;
    private boolean lastSelected;

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
        invalidate();
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = Math.max(1, maxDuration);
        invalidate();
    }

    public void setProgress(int progress) {
        // Capped at maxDuration; any new progress also drops the selection.
        this.progress = Math.min(progress, maxDuration);
        lastSelected = false;
        invalidate();
    }

    /** Closes the running segment at the current progress. */
    public void completeSegment() {
        int lastEnd = segmentEnds.isEmpty() ? 0 : segmentEnds.get(segmentEnds.size() - 1);
        // Only a progress past the last end adds one, so ends stay strictly increasing and
        // repeated calls add nothing.
        if (progress > lastEnd) {
            segmentEnds.add(progress);
        }
        invalidate();
    }

    public void selectLastSegment() {
        lastSelected = !segmentEnds.isEmpty();
        invalidate();
    }

    public void deleteLastSegment() {
        if (!segmentEnds.isEmpty()) {
            segmentEnds.remove(segmentEnds.size() - 1);
        }
        // Progress returns to the new last end, or to 0 when no segment is left.
        progress = segmentEnds.isEmpty() ? 0 : segmentEnds.get(segmentEnds.size() - 1);
        lastSelected = false;
        invalidate();
    }

    public void release() {
        segmentEnds.clear();
        progress = 0;
        lastSelected = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float gap = 2 * getResources().getDisplayMetrics().density;

        paint.setColor(0x33FFFFFF);
        canvas.drawRect(0, 0, width, height, paint);

        float start = 0;
        for (int i = 0; i < segmentEnds.size(); i++) {
            // With width 300 and maxDuration 15000, an end at 5000 ms maps to x 100.
            float end = width * (float) segmentEnds.get(i) / maxDuration;
            boolean selected = lastSelected && i == segmentEnds.size() - 1;
            paint.setColor(selected ? Color.RED : 0xFF3AEEF1);
            // The final gap pixels of each segment are painted white as a separator; Math.max
            // keeps a segment narrower than the gap from drawing with negative width.
            canvas.drawRect(start, 0, Math.max(start, end - gap), height, paint);
            paint.setColor(Color.WHITE);
            canvas.drawRect(Math.max(start, end - gap), 0, end, height, paint);
            start = end;
        }
        float current = width * (float) progress / maxDuration;
        // The open segment is drawn from the last closed end to progress, and only when progress
        // is past it.
        if (current > start) {
            paint.setColor(0xFF3AEEF1);
            canvas.drawRect(start, 0, current, height, paint);
        }
        if (minDuration > 0 && minDuration < maxDuration) {
            float mark = width * (float) minDuration / maxDuration;
            paint.setColor(Color.WHITE);
            canvas.drawRect(mark - gap / 2, 0, mark + gap / 2, height, paint);
        }
    }
}
