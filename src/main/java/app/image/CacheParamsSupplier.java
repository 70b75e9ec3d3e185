/*
 * Supplies the image pipeline's bitmap memory-cache limits by building the library's default
 * supplier from the ActivityManager and forwarding each get to it.
 */
package app.image;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Bitmap memory-cache limits for the image pipeline, sized from the device's memory class.
 */
public class CacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private final Supplier<MemoryCacheParams> defaults;

    public CacheParamsSupplier(Context context) {
        defaults = new DefaultBitmapMemoryCacheParamsSupplier(
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    }

    @Override
    public MemoryCacheParams get() {
        // Passes the default supplier's result through unchanged; no limit of its own is applied.
        return defaults.get();
    }
}
