/*
 * Forwards the result of one camera autofocus to a Handler. setHandler stores the target and
 * message id. onAutoFocus posts the success flag as a Boolean after 1500 ms, then drops the
 * handler, so each autofocus request needs a new setHandler call before the next callback is
 * delivered. CameraManager.requestAutoFocus makes that call before each request.
 */
package com.app.core.scan.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusHandler implements Camera.AutoFocusCallback {
    private static final String TAG = AutoFocusHandler.class.getSimpleName();

    private Handler handler;
    private int messageId;

    void setHandler(Handler handler, int messageId) {
        this.handler = handler;
        this.messageId = messageId;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageId, Boolean.valueOf(success));
            handler.sendMessageDelayed(message, 1500L);
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }
}
