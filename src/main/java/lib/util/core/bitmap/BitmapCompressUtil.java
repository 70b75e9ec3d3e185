package lib.util.core.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Shrinks bitmaps to a byte budget.
 */
public class BitmapCompressUtil {

    /** Bytes the bitmap's pixels take. */
    public static int getSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    /**
     * A scaled copy whose pixels take at most maxBytes; the source is left as it is.
     */
    public static Bitmap compress(Context context, Bitmap src, int maxBytes) {
        int size = getSize(src);
        if (size <= maxBytes) {
            return src;
        }
        double scale = Math.sqrt((double) maxBytes / size);
        int width = Math.max(1, (int) (src.getWidth() * scale));
        int height = Math.max(1, (int) (src.getHeight() * scale));
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
