package com.app.core.scan.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Reads the screen size and picks the camera preview size once (initFromCamera), then applies the
 * preview size, autofocus and the portrait display rotation on every open (applyParameters).
 * Preview sizes are landscape while the screen is portrait, so sizes are compared with the screen's
 * sides swapped.
 */
final class CameraConfigManager {

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;
    private int previewFormat;
    private String previewFormatString;

    CameraConfigManager(Context context) {
        this.context = context;
    }

    void initFromCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        previewFormat = parameters.getPreviewFormat();
        previewFormatString = parameters.get("preview-format");
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        cameraResolution = findPreviewSize(parameters, screenResolution);
    }

    void applyParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        // The scanner screen is portrait.
        camera.setDisplayOrientation(90);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    Point getScreenResolution() {
        return screenResolution;
    }

    int getPreviewFormat() {
        return previewFormat;
    }

    String getPreviewFormatString() {
        return previewFormatString;
    }

    /**
     * The supported size whose aspect ratio is closest to the (landscape-turned) screen's, the larger
     * one on a tie; the camera's current size when it lists none.
     */
    private static Point findPreviewSize(Camera.Parameters parameters, Point screen) {
        int screenLong = Math.max(screen.x, screen.y);
        int screenShort = Math.min(screen.x, screen.y);
        float screenRatio = screenLong / (float) screenShort;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                int longSide = Math.max(size.width, size.height);
                int shortSide = Math.min(size.width, size.height);
                if (shortSide <= 0 || longSide > screenLong) {
                    continue;
                }
                float diff = Math.abs(longSide / (float) shortSide - screenRatio);
                if (best == null || diff < bestDiff - 0.01f
                        || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        if (best == null) {
            best = parameters.getPreviewSize();
        }
        if (best == null) {
            return new Point(screenLong, screenShort);
        }
        return new Point(best.width, best.height);
    }
}
