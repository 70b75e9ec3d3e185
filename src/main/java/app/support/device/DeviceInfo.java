/*
 * Process-wide singleton that reads the screen's pixel width and height from the application's
 * display metrics and returns them as an immutable ScreenSize pair.
 */
package app.support.device;

import android.util.DisplayMetrics;

import com.app.MyApplication;

/**
 * Facts about this device.
 */
public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo get() {
        return INSTANCE;
    }

    /** The screen in pixels. */
    public ScreenSize getScreenSize() {
        // The metrics are read again on each call, so a later call reflects rotation.
        // MyApplication.getInstance() must already be set, which happens in the application's
        // onCreate.
        DisplayMetrics dm = MyApplication.getInstance().getResources().getDisplayMetrics();
        return new ScreenSize(dm.widthPixels, dm.heightPixels);
    }

    public static class ScreenSize {
        private final int width;
        private final int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
