package com.app.core.scan.zxing.camera;

import android.util.Log;

/**
 * Points CameraManager calls right after the camera driver opens and right before it is released.
 * The hardware flashlight service these points once drove has no public API on current Android (the
 * torch can only be set through the open Camera's parameters), so they only record the event.
 */
final class CameraHooks {
    private static final String TAG = CameraHooks.class.getSimpleName();

    private CameraHooks() {
    }

    static void afterOpen() {
        Log.d(TAG, "camera opened");
    }

    static void beforeRelease() {
        Log.d(TAG, "camera released");
    }
}
