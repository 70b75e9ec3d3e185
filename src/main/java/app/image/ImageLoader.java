package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import g.a.g.g.e_2;
import g.a.j.e.f_2;
import g.a.j.f.h_2;
import g.a.j.f.i_2;

import g.f.c.a.f;

import i.z;

import java.io.File;

/**
 * Static facade over a single process-wide image pipeline, so initialize has to run before any
 * other method here.
 */
public class ImageLoader {
    private static Context appContext;

    /**
     * Keeps the context for fetchBitmap, which passes it with every request. The HTTP client is
     * built once here, after TrustAllSsl has configured its builder.
     */
    public static void initialize(Context context) {
        ImageLoader.appContext = context;
        g.a.d.g.c_2 requestListener = g.a.d.g.d_2.a();
        requestListener.a(new g.a.d.g.b() {

        });

        z.a httpBuilder = new z.a();
        TrustAllSsl.trustAllCertificates(httpBuilder);
        i_2.b config = g.a.j.b.a.a.a(context, httpBuilder.a());

        config.a(true);
        config.a(new CacheParamsSupplier(context));
        g.a.b.b.c_2.b diskCacheConfig = g.a.b.b.c_2.a(context);
        diskCacheConfig.a(context.getCacheDir());
        diskCacheConfig.a("fresco");
        // 256 * 1024 * 1024 = 268,435,456 bytes; the next two limits are 134,217,728 and
        // 67,108,864 bytes.
        diskCacheConfig.a(256 * 1024 * 1024L);
        diskCacheConfig.b(128 * 1024 * 1024L);
        diskCacheConfig.c(64 * 1024 * 1024L);
        config.a(diskCacheConfig.a());
        config.a(requestListener);
        config.b(true);

        g.a.g.b.a.c_2.a(context, config.a());
    }

    public static void loadImage(SimpleDraweeView view, String path) {
        loadImage(view, path, false);
    }

    public static void loadImage(SimpleDraweeView view, String path, boolean base64) {
        loadImage(view, path, 0, 0, base64, null);
    }

    /**
     * This overload never treats the path as base64.
     */
    public static void loadImage(SimpleDraweeView view, String path, e_2 defaultImage) {
        loadImage(view, toUri(path, false), 0, 0, defaultImage, null);
    }

    public static void loadImage(SimpleDraweeView view, String path, int targetWidth, int targetHeight, g.a.g.d.d_2 listener) {
        loadImage(view, toUri(path, false), targetWidth, targetHeight, null, listener);
    }

    public static void loadImage(SimpleDraweeView view, String path, int targetWidth, int targetHeight, boolean base64, g.a.g.d.d_2 listener) {
        loadImage(view, toUri(path, base64), targetWidth, targetHeight, null, listener);
    }

    private static Uri toUri(String path, boolean base64) {
        if (path == null) {
            path = "";
        }
        Uri result;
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

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        loadImage(view, uri, 0, 0, null, null);
    }

    public static void loadImage(SimpleDraweeView view, Uri uri, int targetWidth, int targetHeight, e_2 defaultImage,
                                 g.a.g.d.d_2 listener) {
        if (defaultImage != null) {
            view.getHierarchy().a(defaultImage);
        }


        g.a.j.o.c_2 builder = g.a.j.o.c_2.b(uri);

        builder.a(f_2.e());

        // The resize option is added only when both sizes are positive; otherwise the image is
        // requested at its decoded size.
        if (targetWidth > 0 && targetHeight > 0) {

            if (targetWidth == 0) {
                targetWidth = view.getMeasuredWidth();
            }

            if (targetHeight == 0) {
                targetHeight = view.getMeasuredHeight();
            }

            f.d("load image %dx%d, path:%s", targetWidth, targetHeight, uri.toString());

            if (targetWidth > 0 && targetHeight > 0) {
                g.a.j.e.e_2 resizeOption = new g.a.j.e.e_2(targetWidth, targetHeight);
                builder.a(resizeOption);
            }
        } else {
            f.d("load image not resize, path:%s", uri.toString());
        }

        g.a.g.d.b controllerBuilder = g.a.g.b.a.c_2.c();
        controllerBuilder.a_5(view.getController());
        controllerBuilder.b(builder.a());
        controllerBuilder.a(listener);
        controllerBuilder.a(true);
        view.setController(((g.a.g.b.a.e_2) controllerBuilder).a());
    }

    /**
     * Any exception while building the request, such as from a null path, is printed and
     * swallowed, and the view keeps its current controller.
     */
    public static void loadResizedImage(SimpleDraweeView view, String path, int targetWidth, int targetHeight) {
        try {
            g.a.j.o.c_2 builder = g.a.j.o.c_2.b(Uri.parse(path));
            builder.a(new g.a.j.n.a(targetWidth, targetHeight));
            g.a.j.o.b request = builder.a();

            g.a.g.d.b controllerBuilder = g.a.g.b.a.c_2.c();
            controllerBuilder.a_5(view.getController());
            controllerBuilder.b(request);
            view.setController(((g.a.g.b.a.e_2) controllerBuilder).a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ImageLoadCallback {

        void onSuccess(String url, Bitmap bitmap);

        void onFailure(String url);

    }

    /**
     * The callback may be null. A null or recycled bitmap produces neither onSuccess nor
     * onFailure.
     */
    public static void fetchBitmap(final String url, final int targetWidth, final int targetHeight, final ImageLoadCallback callback) {
        try {
            final g.a.j.o.c_2 builder = g.a.j.o.c_2.b(Uri.parse(url));
            if (targetWidth > 0 && targetHeight > 0) {
                g.a.j.e.e_2 resizeOption = new g.a.j.e.e_2(targetWidth, targetHeight);
                builder.a(resizeOption);
            }
            g.a.j.o.b request = builder.a();
            h_2 imagePipeline = g.a.g.b.a.c_2.a();
            g.a.e.c_2 dataSource = imagePipeline.a(request, appContext);
            g.a.j.g.b imageSubscriber = new g.a.j.g.b() {
                @Override
                public void a(final Bitmap bitmap) {
                    if (callback != null && bitmap != null && !bitmap.isRecycled()) {
                        // Hands over an immutable ARGB_8888 copy, so the caller's bitmap is
                        // separate from the one the pipeline delivered.
                        callback.onSuccess(url, bitmap.copy(Bitmap.Config.ARGB_8888, false));
                    }
                }

                @Override
                public void e(final g.a.e.c_2 dataSource) {
                    if (callback != null) {
                        f.a(dataSource.e());
                        callback.onFailure(url);
                    }
                }
            };
            dataSource.a(imageSubscriber, g.a.d.b.i_2.b());
        } catch (Exception e) {
            // Errors thrown while setting up the request are reported through onFailure with the
            // same url.
            e.printStackTrace();
            f.a(e);
            if (callback != null) {
                callback.onFailure(url);
            }
        }
    }

    public static void setPaused(boolean paused) {
        h_2 imagePipeline = g.a.g.b.a.c_2.a();
        if (paused) {
            imagePipeline.b();
        }
        imagePipeline.a();
    }

    public static long getCacheSize() {
        g.a.b.b.i_2 mainFileCache = g.a.g.b.a.c_2.b().h();
        mainFileCache.b();

        return mainFileCache.getSize();
    }

}
