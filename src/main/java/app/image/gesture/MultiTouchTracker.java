/*
 * Follows up to two touch pointers through a stream of MotionEvents and turns them into begin,
 * update and end callbacks on a single TouchListener. Each down or up event ends any running
 * gesture, picks the first two remaining pointers again and records their positions as both start
 * and current. Move events only refresh the current positions of the tracked ids and send updates.
 * The position arrays are returned directly, so listeners read live values inside their callbacks.
 */
package app.image.gesture;

import android.view.MotionEvent;

public class MultiTouchTracker {
    private final static int MAX_POINTERS = 2;
    /**
     * Ids of the tracked pointers, -1 for an empty slot; slot i pairs with index i of the four
     * position arrays.
     */
    private final int[] pointerIds = new int[MAX_POINTERS];
    private final float[] startX = new float[MAX_POINTERS];
    private final float[] startY = new float[MAX_POINTERS];
    private final float[] currentX = new float[MAX_POINTERS];
    private final float[] currentY = new float[MAX_POINTERS];
    /**
     * Filled slots are always the leading ones, because a slot stays empty only when the event has
     * too few pointers for it.
     */
    private int activePointers;
    private boolean isActive;
    private TouchListener listener = null;

    public MultiTouchTracker() {
        reset();
    }

    private static int countPointers(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            pointerCount--;
        }
        return pointerCount;
    }

    /**
     * Looks pointers up by id, since indexes shift as fingers lift; a tracked id missing from this
     * event keeps its last position.
     */
    private void updatePointerPositions(MotionEvent event) {
        for (int i = 0; i < MAX_POINTERS; i++) {
            final int pointerIndex = event.findPointerIndex(pointerIds[i]);
            if (pointerIndex == -1) {
                continue;
            }

            currentX[i] = event.getX(pointerIndex);
            currentY[i] = event.getY(pointerIndex);
        }
    }

    /**
     * Start and current are set equal here, so right after a new down or up, positions have not
     * moved relative to start.
     */
    private void initPointers(MotionEvent event) {
        activePointers = 0;
        for (int i = 0; i < MAX_POINTERS; i++) {
            final int pointerIndex = findValidIndex(event, i);
            if (pointerIndex == -1) {
                pointerIds[i] = -1;
                continue;
            }
            pointerIds[i] = event.getPointerId(pointerIndex);
            currentX[i] = startX[i] = event.getX(pointerIndex);
            currentY[i] = startY[i] = event.getY(pointerIndex);
            activePointers++;
        }
    }

    public static MultiTouchTracker create() {
        return new MultiTouchTracker();
    }

    /**
     * The isActive guard means begin fires at most once per gesture.
     */
    private void beginGesture() {
        if (!isActive) {
            if (listener != null) {
                listener.onGestureBegin(this);
            }
            isActive = true;
        }
    }

    private void endGesture() {
        if (isActive) {
            isActive = false;
            if (listener != null) {
                listener.onGestureEnd(this);
            }
        }
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public float[] getStartY() {
        return startY;
    }

    /**
     * Clears ids and the count but leaves the coordinates as they are. It sends no end callback,
     * which is why ACTION_CANCEL ends the gesture first.
     */
    public void reset() {
        isActive = false;
        activePointers = 0;
        for (int i = 0; i < MAX_POINTERS; i++) {
            pointerIds[i] = -1;
        }
    }

    /**
     * Does nothing unless a gesture is running. It sends end, copies current to start and sends
     * begin, so listeners see a new gesture whose movement starts from zero.
     */
    public void updateStartPositions() {
        if (!isActive) {
            return;
        }

        endGesture();
        for (int i = 0; i < MAX_POINTERS; i++) {
            startX[i] = currentX[i];
            startY[i] = currentY[i];
        }
        beginGesture();
    }

    /**
     * Maps a slot to an event index, stepping over the pointer that is lifting. With three
     * pointers and index 1 going up, slot 0 maps to 0 and slot 1 to 2. With two pointers and index
     * 0 going up, slot 0 maps to 1, and slot 1 reaches 2, which is out of range, so it gets -1.
     */
    private int findValidIndex(MotionEvent event, int baseIndex) {
        final int pointerCount = event.getPointerCount();
        final int action = event.getActionMasked();
        final int pointerIndex = event.getActionIndex();
        int index = baseIndex;
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
                && (index >= pointerIndex)) {
            index++;
        }
        if (index >= pointerCount) {
            return -1;
        }
        return index;
    }

    public float[] getCurrentY() {
        return currentY;
    }

    public int getPointerCount() {
        return activePointers;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // After the last finger lifts no pointer remains, so activePointers becomes 0 and no
            // gesture begins.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                countPointers(event);
                endGesture();
                initPointers(event);

                if ((activePointers > 0) && shouldBegin()) {
                    beginGesture();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                countPointers(event);
                endGesture();
                initPointers(event);
                if ((activePointers > 0) && shouldBegin()) {
                    beginGesture();
                }
                break;

            // A move can begin a gesture that shouldBegin held back earlier; updates go out only
            // while a gesture is active.
            case MotionEvent.ACTION_MOVE:
                updatePointerPositions(event);

                if (!isActive && activePointers > 0 && shouldBegin()) {
                    beginGesture();
                }
                if (isActive && (listener != null)) {
                    listener.onGestureUpdate(this);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                endGesture();
                reset();
                break;
        }
        // Returns true for every event, including ones it ignores.
        return true;
    }

    public float[] getStartX() {
        return startX;
    }

    public float[] getCurrentX() {
        return currentX;
    }

    /**
     * Subclasses can override this to hold back a gesture; returning false delays the begin until
     * a later event where it returns true.
     */
    protected boolean shouldBegin() {
        return true;
    }

    public interface TouchListener {

        void onGestureUpdate(MultiTouchTracker mtd);

        void onGestureBegin(MultiTouchTracker mtd);

        void onGestureEnd(MultiTouchTracker mtd);
    }
}
