package com.app.module.video.tc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Time labels, and the cover crop of the editor's preview.
 */
public class TimeFormatter {

    /** 65000 gives "01:05". */
    public static String formatTime(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The size, in view pixels, of the video drawn inside a view of viewWidth x viewHeight with its
     * aspect ratio kept (the editor's fill-edge mode). Keys "width" and "height", Float values.
     */
    public static Map<String, Float> computeCropSize(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        float scale = Math.min(viewWidth / (float) videoWidth, viewHeight / (float) videoHeight);
        Map<String, Float> size = new HashMap<>();
        size.put("width", videoWidth * scale);
        size.put("height", videoHeight * scale);
        return size;
    }

    /**
     * The centred width x height part of what the preview shows: the TextureView's frame, or the
     * container as drawn on screen when the surface holds no frame.
     */
    public static Bitmap cropCover(Activity activity, FrameLayout container, TextureView textureView, float width, float height) {
        Bitmap frame = textureView.getBitmap();
        if (frame == null) {
            frame = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
            container.draw(new Canvas(frame));
        }
        int cropWidth = Math.min(Math.round(width), frame.getWidth());
        int cropHeight = Math.min(Math.round(height), frame.getHeight());
        int left = (frame.getWidth() - cropWidth) / 2;
        int top = (frame.getHeight() - cropHeight) / 2;
        Bitmap cover = Bitmap.createBitmap(frame, left, top, cropWidth, cropHeight);
        if (cover != frame) {
            frame.recycle();
        }
        return cover;
    }
}
