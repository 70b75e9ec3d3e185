package com.app.ui.util;

import android.graphics.Bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /**
     * Writes the bitmap to path as a JPEG (PNG when the path ends with .png). False on failure.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decodes the image file at path, halving its size until its pixels take at most maxBytes.
     * Null when the file can't be decoded.
     */
    public static Bitmap decodeSampled(Context context, String path, int maxBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while ((long) (options.outWidth / sample) * (options.outHeight / sample) * 4 > maxBytes) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

}
