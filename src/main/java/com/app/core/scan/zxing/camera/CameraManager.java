package com.app.core.scan.zxing.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * This object wraps the Camera service object and expects to be the only one
 * talking to it. The implementation encapsulates the steps needed to take
 * preview-sized images, which are used for both preview and decoding.
 */
public final class CameraManager {
    static final int sdkVersion;

    static {
        int sdkVersionLocal;
        try {
            sdkVersionLocal = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            // A non-numeric SDK string maps to 10000, so it is treated as newer than any real
            // level.
            sdkVersionLocal = 10000;
        }
        sdkVersion = sdkVersionLocal;
    }

    private final CameraConfigManager configManager;
    private final boolean useOneShotPreviewCallback;
    /**
     * Manages callbacks for taking one-shot preview frames.
     */
    private final PreviewCallbackHandler previewCallbackHandler;
    private final AutoFocusHandler autoFocusHandler;
    private boolean initialized;
    private boolean previewing;
    private Rect framingRect;
    private Rect framingRectInPreview;

    /**
     * Singleton instance
     */
    private static CameraManager instance;
    /**
     * The open camera.
     */
    private Camera camera;

    /**
     * Preview and autofocus objects.
     */
    private CameraManager(Context context) {
        configManager = new CameraConfigManager(context);
        // One-shot preview callbacks exist only above SDK level 3. Older levels use a continuous
        // callback.
        useOneShotPreviewCallback = Integer.parseInt(Build.VERSION.SDK) > 3;
        previewCallbackHandler = new PreviewCallbackHandler(configManager, useOneShotPreviewCallback);
        autoFocusHandler = new AutoFocusHandler();
    }

    /**
     * Initializes this static object with the Context of the calling Activity.
     *
     * @param context The Activity which wants to use the camera.
     */
    public static void init(Context context) {
        // Only the first call creates the instance, and later contexts are ignored. get() returns
        // null until this has run.
        if (instance == null) {
            instance = new CameraManager(context);
        }
    }

    /**
     * Gets the CameraManager singleton instance.
     *
     * @return A reference to the CameraManager singleton.
     */
    public static CameraManager get() {
        return instance;
    }

    /**
     * Asks for a preview frame to be delivered to the given handler.
     */
    public void requestPreviewFrame(Handler decoderHandler, int nDecodeAccurateDelay) {
        // Requests are dropped unless a camera is open and previewing.
        if (camera == null || !previewing)
            return;

        previewCallbackHandler.setHandler(decoderHandler, nDecodeAccurateDelay);
        if (useOneShotPreviewCallback) {
            camera.setOneShotPreviewCallback(previewCallbackHandler);
        } else {
            camera.setPreviewCallback(previewCallbackHandler);
        }
    }

    /**
     * Scales the framing rect from screen coordinates into preview frame
     * coordinates.
     *
     * @return The framing rectangle in preview frame coordinates.
     */
    public Rect getFramingRectInPreview() {
        // Computed once and cached. The preview is landscape while the screen is portrait, so x
        // and y swap: with a 1080x1920 screen and a 1280x720 preview, left 162 becomes
        // 162*720/1080 = 108 and top 582 becomes 582*1280/1920 = 388.
        if (framingRectInPreview == null) {
            Rect framingRect = new Rect(getFramingRect());
            Point cameraResolution = configManager.getCameraResolution();
            Point screenResolution = configManager.getScreenResolution();
            framingRect.left = framingRect.left * cameraResolution.y / screenResolution.x;
            framingRect.right = framingRect.right * cameraResolution.y / screenResolution.x;
            framingRect.top = framingRect.top * cameraResolution.x / screenResolution.y;
            framingRect.bottom = framingRect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = framingRect;
        }
        return framingRectInPreview;
    }

    /**
     * Tells the camera to start drawing preview frames.
     */
    public void startPreview() {
        // Idempotent. Repeated calls do not restart the preview.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public void stopPreview() {
        if (camera != null && previewing) {
            // A continuous callback must be cleared before stopping, while a one-shot callback
            // removes itself after firing. Both handlers are cleared so late frames and focus
            // results go nowhere.
            if (!useOneShotPreviewCallback) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            previewCallbackHandler.setHandler(null, 0);
            autoFocusHandler.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     * @throws IOException Indicates the camera driver failed to open.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        // Does nothing if a camera is already open. Camera.open returns null when there is no
        // back-facing camera, and that case is reported as an IOException.
        if (theCamera == null) {
            theCamera = Camera.open();
            camera = theCamera;

            if (camera == null) {
                throw new IOException();
            }
            camera.setPreviewDisplay(holder);

            // Camera-derived configuration is read once for the singleton's lifetime. Parameters
            // are reapplied on every open.
            if (!initialized) {
                initialized = true;
                configManager.initFromCamera(camera);
            }
            configManager.applyParameters(camera);
            CameraHooks.afterOpen();
        }
    }

    /**
     * Calculates the framing rect which the UI should draw to show the user
     * where to place the barcode. This target helps with alignment as well as
     * forces the user to hold the device far enough away to ensure the image
     * will be in focus.
     *
     * @return The rectangle to draw on screen in window coordinates.
     */
    public Rect getFramingRect() {
        Point screenResolution = configManager.getScreenResolution();
        if (framingRect == null) {
            // Null until a camera has been opened, so callers must handle null.
            if (camera == null) {
                return null;
            }
            // A centred square whose side is 70% of the smaller screen dimension. For example,
            // 1080x1920 gives a 756-pixel square at (162, 582). It is cached after the first
            // computation.
            int width = screenResolution.x * 7 / 10;
            int height = screenResolution.y * 7 / 10;

            if (height < width)
                width = height;

            int leftOffset = (screenResolution.x - width) / 2;
            int topOffset = (screenResolution.y - width) / 2;
            framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + width);
        }
        return framingRect;
    }

    /**
     * Closes the camera driver if still in use.
     */
    public void closeDriver() {
        if (camera != null) {
            CameraHooks.beforeRelease();
            camera.release();
            // Nulled so the next openDriver opens the hardware again.
            camera = null;
        }
    }

    /**
     * Asks the camera hardware to perform an autofocus.
     *
     * @param handler The Handler to notify when the autofocus completes.
     * @param message The message to deliver.
     */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusHandler.setHandler(handler, message);
            camera.autoFocus(autoFocusHandler);
        }
    }

    /**
     * A factory method to build the appropriate LuminanceSource object based on
     * the format of the preview buffers, as described by Camera.Parameters.
     *
     * @param data A preview frame.
     * @param width  The width of the image.
     * @param height The height of the image.
     * @return A PreviewLuminanceSource instance.
     */
    public PreviewLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        int previewFormat = configManager.getPreviewFormat();
        String previewFormatString = configManager.getPreviewFormatString();
        // NV16, NV21 and a reported "yuv420p" all start with the full luminance plane, so they
        // share one source type. Any other format throws.
        switch (previewFormat) {
            case ImageFormat.NV16:
            case ImageFormat.NV21:
                return new PreviewLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
            default:
                if ("yuv420p".equals(previewFormatString)) {
                    return new PreviewLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
                }
                throw new IllegalArgumentException("Unsupported picture format: " + previewFormat + '/' + previewFormatString);
        }
    }
}
