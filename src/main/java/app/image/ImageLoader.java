/*
 * Wraps Fresco in static helpers. initialize sets up the image pipeline once: an OkHttp network
 * layer, downsampling, a bitmap memory cache sized by CacheParamsSupplier, and a disk cache under
 * the app's cache directory. Every other method goes through Fresco afterwards, so initialize must
 * run first. The string overloads of loadImage turn a path into a Uri through toUri and all end in
 * the six-argument loadImage, which builds an ImageRequest and installs a new controller on a
 * SimpleDraweeView. loadBlurredImage adds a blur postprocessor, fetchBitmap decodes without a view
 * and hands a bitmap copy to a callback, and the last two methods clear or measure the caches.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import com.app.image.options.ImageOptions;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.common.log.Logger;

import okhttp3.OkHttpClient;

import java.io.File;

public class ImageLoader {
    /**
     * Static, so all callers share one context, and a later initialize call replaces it.
     */
    private static Context appContext;

    /**
     * Keeps the context for fetchBitmap, which passes it with every request. The HTTP client is
     * built once here.
     */
    public static void initialize(Context context) {
        ImageLoader.appContext = context;
        // The registry is handed to the pipeline config further down; the trimmable registered on
        // it has an empty trim body.
        MemoryTrimmableRegistry requestListener = NoOpMemoryTrimmableRegistry.getInstance();
        requestListener.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
            }
        });

        // A default OkHttpClient with no extra settings; the factory makes it the pipeline's
        // network fetcher.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        ImagePipelineConfig.Builder config = OkHttpImagePipelineConfigFactory.newBuilder(context, httpBuilder.build());

        // Lets the decoder sample images down toward a request's ResizeOptions instead of decoding
        // them at full size.
        config.setDownsampleEnabled(true);
        config.setBitmapMemoryCacheParamsSupplier(new CacheParamsSupplier(context));
        DiskCacheConfig.Builder diskCacheConfig = DiskCacheConfig.newBuilder(context);
        // Cached files go under the app cache directory in a "fresco" folder, which the system may
        // clear when storage runs short.
        diskCacheConfig.setBaseDirectoryPath(context.getCacheDir());
        diskCacheConfig.setBaseDirectoryName("fresco");
        // Limits step down with free disk space: 256 MiB normally, 128 MiB when space is low and
        // 64 MiB when it is very low. The L makes the last multiply a long; 256 * 1024 is done as
        // an int first.
        diskCacheConfig.setMaxCacheSize(256 * 1024 * 1024L);
        diskCacheConfig.setMaxCacheSizeOnLowDiskSpace(128 * 1024 * 1024L);
        diskCacheConfig.setMaxCacheSizeOnVeryLowDiskSpace(64 * 1024 * 1024L);
        config.setMainDiskCacheConfig(diskCacheConfig.build());
        config.setMemoryTrimmableRegistry(requestListener);
        // Allows resizing and rotation to apply to images fetched over the network, not only to
        // local ones.
        config.setResizeAndRotateEnabledForNetwork(true);
        // Native code off: the pipeline then decodes and transcodes in Java and keeps encoded
        // bytes in Java buffers, so it also runs where Fresco's .so files can't load (JVM tests).
        config.experiment().setNativeCodeDisabled(true);
        // Chooses ByteBuffer-backed pooled chunks to hold encoded image bytes.
        config.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);

        // Has to come after all the setters above. The trailing false keeps Fresco from loading
        // its native libraries, in line with the native-code setting.
        Fresco.initialize(context, config.build(), DraweeConfig.newBuilder().build(), false);
    }

    public static void loadImage(SimpleDraweeView view, String path) {
        loadImage(view, path, false);
    }

    /**
     * With base64 true, path is raw base64 PNG data and not a location.
     */
    public static void loadImage(SimpleDraweeView view, String path, boolean base64) {
        loadImage(view, path, 0, 0, base64, null);
    }

    /**
     * The options are applied as the view's rounding parameters before the load; the path goes
     * through toUri without base64.
     */
    public static void loadImage(SimpleDraweeView view, String path, ImageOptions defaultImage) {
        loadImage(view, toUri(path, false), 0, 0, defaultImage, null);
    }

    /**
     * A width or height of zero or less means no resizing; see the six-argument loadImage.
     */
    public static void loadImage(SimpleDraweeView view, String path, int targetWidth, int targetHeight, ControllerListener listener) {
        loadImage(view, toUri(path, false), targetWidth, targetHeight, null, listener);
    }

    public static void loadImage(SimpleDraweeView view, String path, int targetWidth, int targetHeight, boolean base64, ControllerListener listener) {
        loadImage(view, toUri(path, base64), targetWidth, targetHeight, null, listener);
    }

    /**
     * Chooses the Uri form. Any string starting with "http" parses as is. With base64, "abc"
     * becomes "data:image/png;base64,abc". Anything else, such as "/sdcard/a.jpg", becomes a file
     * Uri. A null path is treated as empty and takes the file branch.
     */
    private static Uri toUri(String path, boolean base64) {
        if (path == null) {
            path = "";
        }
        Uri result;
        // The base64 flag takes precedence over the prefix, so the data header is added whatever
        // the string starts with.
        if (path.startsWith("http") || base64) {
            if (base64) {
                path = "data:image/png;base64," + path;
            }
            result = Uri.parse(path);
        } else {
            result = Uri.fromFile(new File(path));
        }
        return result;
    }

    /**
     * Loads a ready Uri at full size, with no options and no listener.
     */
    public static void loadImage(SimpleDraweeView view, Uri uri) {
        loadImage(view, uri, 0, 0, null, null);
    }

    /**
     * Every overload ends here. The request auto-rotates images by their EXIF orientation and gets
     * ResizeOptions only when both target sides are positive. The controller builder is given the
     * view's current controller so it can reuse it. A null listener means no load events are
     * reported, and animated images start playing on their own.
     */
    public static void loadImage(SimpleDraweeView view, Uri uri, int targetWidth, int targetHeight, ImageOptions defaultImage,
                                 ControllerListener listener) {
        // Rounding is set only when options are given; otherwise the view keeps the rounding it
        // already has.
        if (defaultImage != null) {
            view.getHierarchy().setRoundingParams(defaultImage);
        }


        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);

        builder.setRotationOptions(RotationOptions.autoRotate());

        // Example: 200x100 gives ResizeOptions(200, 100). A side of 0 or less skips resizing and
        // logs the second message instead.
        if (targetWidth > 0 && targetHeight > 0) {

            if (targetWidth == 0) {
                targetWidth = view.getMeasuredWidth();
            }

            if (targetHeight == 0) {
                targetHeight = view.getMeasuredHeight();
            }

            Logger.verbose("load image %dx%d, path:%s", targetWidth, targetHeight, uri.toString());

            if (targetWidth > 0 && targetHeight > 0) {
                ResizeOptions resizeOption = new ResizeOptions(targetWidth, targetHeight);
                builder.setResizeOptions(resizeOption);
            }
        } else {
            Logger.verbose("load image not resize, path:%s", uri.toString());
        }

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setOldController(view.getController());
        controllerBuilder.setImageRequest(builder.build());
        controllerBuilder.setControllerListener(listener);
        controllerBuilder.setAutoPlayAnimations(true);
        view.setController(controllerBuilder.build());
    }

    /**
     * Parses path directly with Uri.parse, so it gets none of toUri's file or base64 handling, and
     * the request has no resize or rotation options. The postprocessor box-blurs the decoded
     * bitmap with blurRadius, repeated iterations times, before display. Any exception is printed
     * and swallowed.
     */
    public static void loadBlurredImage(SimpleDraweeView view, String path, int iterations, int blurRadius) {
        try {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(path));
            builder.setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius));
            ImageRequest request = builder.build();

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setOldController(view.getController());
            controllerBuilder.setImageRequest(request);
            view.setController(controllerBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives fetchBitmap's outcome; both methods get the url exactly as it was passed in.
     */
    public interface ImageLoadCallback {

        void onSuccess(String url, Bitmap bitmap);

        void onFailure(String url);

    }

    /**
     * Decodes through the pipeline without a view and reports on the UI thread. Resizing follows
     * the loadImage rule: both sides must be positive.
     */
    public static void fetchBitmap(final String url, final int targetWidth, final int targetHeight, final ImageLoadCallback callback) {
        try {
            // A plain file path (as the image picker hands on) has no scheme: it is read as a file.
            Uri uri = Uri.parse(url);
            final ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri.getScheme() == null ? Uri.fromFile(new File(url)) : uri);
            if (targetWidth > 0 && targetHeight > 0) {
                ResizeOptions resizeOption = new ResizeOptions(targetWidth, targetHeight);
                builder.setResizeOptions(resizeOption);
            }
            ImageRequest request = builder.build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // appContext is attached to the request as its caller context.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, appContext);
            BaseBitmapDataSubscriber imageSubscriber = new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(final Bitmap bitmap) {
                    // Nothing is reported when the callback is null or the result has no live
                    // bitmap, so in that case the caller gets neither onSuccess nor onFailure.
                    if (callback != null && bitmap != null && !bitmap.isRecycled()) {
                        // The subscriber's bitmap belongs to the pipeline and must not be used
                        // after this method returns. The ARGB_8888 copy, made immutable by the
                        // false flag, is the caller's to keep.
                        callback.onSuccess(url, bitmap.copy(Bitmap.Config.ARGB_8888, false));
                    }
                }

                @Override
                public void onFailureImpl(final DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // The failure cause is logged only when a callback exists.
                    if (callback != null) {
                        Logger.error(dataSource.getFailureCause());
                        callback.onFailure(url);
                    }
                }
            };
            // Runs the subscriber on the main thread: immediately when the result arrives there,
            // otherwise posted to it. This lets callbacks touch views.
            dataSource.subscribe(imageSubscriber, UiThreadImmediateExecutorService.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e);
            if (callback != null) {
                callback.onFailure(url);
            }
        }
    }

    /**
     * Memory caches are always cleared; disk caches are cleared first, and only when includingDisk
     * is true.
     */
    public static void clearCaches(boolean includingDisk) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (includingDisk) {
            imagePipeline.clearDiskCaches();
        }
        imagePipeline.clearCaches();
    }

    /**
     * Returns the byte size of the main disk cache, as its FileCache reports it.
     */
    public static long getCacheSize() {
        FileCache mainFileCache = Fresco.getImagePipelineFactory().getMainFileCache();

        return mainFileCache.getSize();
    }

}
