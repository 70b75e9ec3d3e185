/*
 * Local replacement for com.image.fresco.zoomable.ZoomableHelper (a repackaged zoomable-Fresco helper,
 * never published). Turns touches on a ZoomableDraweeView into a transform: pinch to zoom (1x to 4x
 * around the fingers), drag to pan while zoomed, double tap to zoom in or back out. The image is kept
 * covering the view where it is larger than it, and centred where it is smaller. A Listener hears when
 * a zoom starts and ends and when a drag ends.
 */
package com.image.fresco.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

public class ZoomableHelper {

    public interface Listener {
        /** A drag (pan) on the page at index has ended. */
        void onDragEnd(int index);

        void onZoomStart(ZoomableDraweeView zoomableDraweeView);

        void onZoomEnd(ZoomableDraweeView zoomableDraweeView);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ZoomableDraweeView view;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Listener listener;
    private int index;
    private boolean dragging;

    ZoomableHelper(ZoomableDraweeView view) {
        this.view = view;
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onZoomStart(ZoomableHelper.this.view);
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onZoomEnd(ZoomableHelper.this.view);
                }
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > MIN_SCALE && !scaleDetector.isInProgress()) {
                    dragging = true;
                    matrix.postTranslate(-distanceX, -distanceY);
                    limit();
                    ZoomableHelper.this.view.invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onZoomStart(ZoomableHelper.this.view);
                }
                if (getScale() > MIN_SCALE) {
                    reset();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                if (listener != null) {
                    listener.onZoomEnd(ZoomableHelper.this.view);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return ZoomableHelper.this.view.performClick();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void reset() {
        matrix.reset();
        view.invalidate();
    }

    boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = view.getParent();
        if (parent != null) {
            // While zoomed, or while two fingers are down, the pager must not take the gesture.
            boolean keep = event.getPointerCount() > 1 || scaleDetector.isInProgress()
                    || (getScale() > MIN_SCALE && !atHorizontalEdge());
            parent.requestDisallowInterceptTouchEvent(keep);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging && listener != null) {
                listener.onDragEnd(index);
            }
            dragging = false;
        }
        return true;
    }

    private boolean atHorizontalEdge() {
        return !canScrollHorizontally(1) || !canScrollHorizontally(-1);
    }

    /** Whether a pan toward direction (negative: toward the left edge) still moves the image. */
    boolean canScrollHorizontally(int direction) {
        RectF rect = transformedImageBounds();
        if (rect == null || getScale() <= MIN_SCALE) {
            return false;
        }
        if (direction < 0) {
            return rect.left < -0.5f;
        }
        return rect.right > view.getWidth() + 0.5f;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        matrix.postScale(factor, factor, focusX, focusY);
        limit();
        view.invalidate();
    }

    private RectF transformedImageBounds() {
        RectF bounds = view.getImageBounds();
        if (bounds == null || bounds.isEmpty()) {
            return null;
        }
        RectF rect = new RectF(bounds);
        matrix.mapRect(rect);
        return rect;
    }

    /** Keeps the image covering the view where it is larger, centred where it is smaller. */
    private void limit() {
        RectF rect = transformedImageBounds();
        if (rect == null) {
            return;
        }
        float dx = offset(rect.left, rect.right, view.getWidth());
        float dy = offset(rect.top, rect.bottom, view.getHeight());
        matrix.postTranslate(dx, dy);
    }

    private static float offset(float start, float end, float size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
