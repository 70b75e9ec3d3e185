/*
 * Turns a MultiTouchTracker into scale, rotation and focus values. It makes itself the tracker's
 * listener, passes touch events through to it and relays begin, update and end as scale callbacks.
 * Every getter reads the tracker's start and current arrays at call time, so values hold inside
 * those callbacks and are measured from the last begin or commit.
 */
package app.image.gesture;

import android.view.MotionEvent;

public class ScaleRotateDetector implements MultiTouchTracker.TouchListener {
    private final MultiTouchTracker tracker;
    private ScaleRotateListener listener = null;

    public ScaleRotateDetector(MultiTouchTracker tracker) {
        this.tracker = tracker;
        // Replaces any listener already set on the tracker, so a tracker serves one detector.
        tracker.setListener(this);
    }

    public static ScaleRotateDetector create() {
        return new ScaleRotateDetector(MultiTouchTracker.create());
    }

    public void setListener(ScaleRotateListener listener) {
        this.listener = listener;
    }


    @Override
    public void onGestureBegin(MultiTouchTracker mtd) {
        if (listener != null) {
            listener.onScaleBegin(this);
        }
    }

    @Override
    public void onGestureEnd(MultiTouchTracker mtd) {
        if (listener != null) {
            listener.onScaleEnd(this);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        return tracker.onTouchEvent(event);
    }

    @Override
    public void onGestureUpdate(MultiTouchTracker mtd) {
        if (listener != null) {
            listener.onScaleUpdate(this);
        }
    }

    /**
     * Average start x of the tracked pointers, not their current x; 0 when no pointer is tracked.
     */
    public float getFocusX() {
        float result = average(tracker.getStartX(), tracker.getPointerCount());
        return result;
    }

    /**
     * Ratio of the current distance between the two fingers to their start distance: 100 px apart
     * at start and 150 px now gives 1.5. With fewer than two pointers the result is 1.
     */
    public float getScale() {
        if (tracker.getPointerCount() < 2) {
            return 1.0f;
        } else {
            final float sdx = tracker.getStartX()[1] - tracker.getStartX()[0];
            final float sdy = tracker.getStartY()[1] - tracker.getStartY()[0];
            final float cdx = tracker.getCurrentX()[1] - tracker.getCurrentX()[0];
            final float cdy = tracker.getCurrentY()[1] - tracker.getCurrentY()[0];
            return (float) Math.hypot(cdx, cdy) / (float) Math.hypot(sdx, sdy);
        }
    }

    /**
     * Shift of the pointers' mean x since start: start x values of 100 and 200 with current values
     * of 130 and 230 give 30.
     */
    public float getFocusDeltaX() {
        return average(tracker.getCurrentX(), tracker.getPointerCount()) -
                average(tracker.getStartX(), tracker.getPointerCount());
    }

    public float getFocusDeltaY() {
        return average(tracker.getCurrentY(), tracker.getPointerCount()) -
                average(tracker.getStartY(), tracker.getPointerCount());
    }

    public void reset() {
        tracker.reset();
    }

    /**
     * Makes current positions the new start, so later values are measured from here. The tracker's
     * end and begin pair reaches the listener as onScaleEnd and onScaleBegin.
     */
    public void commit() {
        tracker.updateStartPositions();
    }

    public float getStartFocusY() {
        float result = average(tracker.getStartY(), tracker.getPointerCount());
        return result;
    }

    /**
     * Change in radians of the angle of the line from pointer 0 to pointer 1. A start vector of
     * (100,0) and a current vector of (0,100) give π/2. The difference is not normalized, so it
     * lies in (-2π, 2π); with fewer than two pointers it is 0.
     */
    public float getRotation() {
        if (tracker.getPointerCount() < 2) {
            return 0.0f;
        } else {
            final float sdx = tracker.getStartX()[1] - tracker.getStartX()[0];
            final float sdy = tracker.getStartY()[1] - tracker.getStartY()[0];
            final float cdx = tracker.getCurrentX()[1] - tracker.getCurrentX()[0];
            final float cdy = tracker.getCurrentY()[1] - tracker.getCurrentY()[0];
            final float startAngle = (float) Math.atan2(sdy, sdx);
            final float endAngle = (float) Math.atan2(cdy, cdx);
            return endAngle - startAngle;
        }
    }

    /**
     * Averages the first numPoints entries and returns 0 when there are none.
     */
    private float average(float[] points, int numPoints) {
        float sum = 0.0f;
        for (int i = 0; i < numPoints; ++i) {
            sum += points[i];
        }
        return (numPoints > 0) ? sum / numPoints : 0.0f;
    }

     public interface ScaleRotateListener {

        void onScaleUpdate(ScaleRotateDetector srd);

        void onScaleBegin(ScaleRotateDetector srd);

        void onScaleEnd(ScaleRotateDetector srd);
    }
}
