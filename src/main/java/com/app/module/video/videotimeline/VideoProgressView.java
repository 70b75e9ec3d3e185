/*
 * Draws a horizontally scrolling strip of thumbnails with a fixed centre cursor, and turns touches
 * into strip or range-edge drags reported to its Listener, such as TimelineController. All
 * positions (offset, range edges) are strip pixels from the strip's start. toScreen converts them
 * to view x for drawing and hit tests, so the strip point at offset always sits under the cursor.
 * A touch-down picks the drag mode, each move applies the finger delta through moveBy, and up or
 * cancel applies the last delta with finished set.
 */
package com.app.module.video.videotimeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of video thumbnails under a fixed cursor in the middle. Dragging scrolls the strip; the
 * time under the cursor is what TimelineController reports. With a range set, the parts outside it
 * are dimmed and its two edges can be dragged.
 */
public class VideoProgressView extends View {

    interface Listener {
        void onScroll(float offset, boolean finished);

        void onRangeDrag(float startOffset, float endOffset, boolean finished);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> thumbnails = new ArrayList<>();
    private int viewWidth;
    /**
     * 0 means thumbnails are square, as wide as the view is high.
     */
    private int thumbnailWidth;
    /** Strip pixels between its start and the cursor. */
    private float offset;
    /**
     * -1 means no range is set; drawing needs rangeStart >= 0 and rangeEnd >= rangeStart.
     */
    private float rangeStart = -1;
    private float rangeEnd = -1;
    private Listener listener;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_STRIP = 1;
    private static final int DRAG_RANGE_START = 2;
    private static final int DRAG_RANGE_END = 3;
    /**
     * Chosen on ACTION_DOWN and reset on up or cancel; moveBy ignores moves while it is DRAG_NONE.
     */
    private int dragging = DRAG_NONE;
    private float lastX;

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewWidth(int width) {
        this.viewWidth = width;
        invalidate();
    }

    public void setCustomThumbnailWidth(int width) {
        this.thumbnailWidth = width;
        invalidate();
    }

    public void setThumbnailData(List<Bitmap> bitmaps) {
        thumbnails.clear();
        if (bitmaps != null) {
            thumbnails.addAll(bitmaps);
        }
        invalidate();
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Width of the whole strip in pixels. */
    float getStripWidth() {
        // Ten thumbnails of 80 px give 800; with no thumbnails the view width stands in, at least
        // 1, so time conversions never divide by 0.
        int thumbWidth = thumbnailWidth > 0 ? thumbnailWidth : getHeight();
        if (thumbnails.isEmpty() || thumbWidth <= 0) {
            return Math.max(width(), 1);
        }
        return thumbnails.size() * thumbWidth;
    }

    void setOffset(float offset) {
        // Clamped so the cursor never leaves the strip.
        this.offset = clamp(offset, 0, getStripWidth());
        invalidate();
    }

    void setRange(float start, float end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        invalidate();
    }

    private int width() {
        return viewWidth > 0 ? viewWidth : getWidth();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Screen x of a strip position. */
    private float toScreen(float stripX) {
        // With a 1000 px view and offset 300, strip x 300 lands at 500, the cursor.
        return width() / 2f - offset + stripX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int thumbWidth = thumbnailWidth > 0 ? thumbnailWidth : height;
        Rect dst = new Rect();
        for (int i = 0; i < thumbnails.size(); i++) {
            Bitmap bitmap = thumbnails.get(i);
            // A null or recycled bitmap is skipped but keeps its slot, since each thumbnail's
            // position comes from its index.
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            int left = Math.round(toScreen(i * thumbWidth));
            dst.set(left, 0, left + thumbWidth, height);
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
        if (rangeStart >= 0 && rangeEnd >= rangeStart) {
            paint.setColor(0x99000000);
            // Dims the strip before the range and after it.
            canvas.drawRect(new RectF(toScreen(0), 0, toScreen(rangeStart), height), paint);
            canvas.drawRect(new RectF(toScreen(rangeEnd), 0, toScreen(getStripWidth()), height), paint);
            paint.setColor(Color.WHITE);
            float handle = 4 * getResources().getDisplayMetrics().density;
            // The 4 dp handles sit just outside the range, left of its start and right of its end.
            canvas.drawRect(toScreen(rangeStart) - handle, 0, toScreen(rangeStart), height, paint);
            canvas.drawRect(toScreen(rangeEnd), 0, toScreen(rangeEnd) + handle, height, paint);
        }
        paint.setColor(Color.WHITE);
        float cursor = width() / 2f;
        canvas.drawRect(cursor - 1, 0, cursor + 1, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float slop = 16 * getResources().getDisplayMetrics().density;
                // The start edge is tested first, so when both edges lie within the 16 dp slop the
                // start one is dragged.
                if (rangeStart >= 0 && Math.abs(x - toScreen(rangeStart)) < slop) {
                    dragging = DRAG_RANGE_START;
                } else if (rangeEnd >= 0 && Math.abs(x - toScreen(rangeEnd)) < slop) {
                    dragging = DRAG_RANGE_END;
                } else {
                    dragging = DRAG_STRIP;
                }
                lastX = x;
                // Keeps a scrolling parent from taking over the gesture once the drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                moveBy(x - lastX, false);
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveBy(x - lastX, true);
                dragging = DRAG_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx, boolean finished) {
        if (dragging == DRAG_STRIP) {
            // Dragging the finger right makes dx positive and lowers the offset, bringing earlier
            // strip positions under the cursor; the listener gets the clamped offset.
            setOffset(offset - dx);
            if (listener != null) {
                listener.onScroll(offset, finished);
            }
        } else if (dragging == DRAG_RANGE_START || dragging == DRAG_RANGE_END) {
            if (dragging == DRAG_RANGE_START) {
                // Edges follow the finger directly and cannot cross: start stays in [0, rangeEnd],
                // end in [rangeStart, strip width].
                rangeStart = clamp(rangeStart + dx, 0, rangeEnd);
            } else {
                rangeEnd = clamp(rangeEnd + dx, rangeStart, getStripWidth());
            }
            invalidate();
            if (listener != null) {
                listener.onRangeDrag(rangeStart, rangeEnd, finished);
            }
        }
    }
}
