package com.app.ui.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * bitmap转换为byte数组
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        byte[] data = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // After recycle the caller must not touch the bitmap again; compression is already done.
        if (recycle) {
            bitmap.recycle();
        }
        data = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the bytes are already copied out.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

}
