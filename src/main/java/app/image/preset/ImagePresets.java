package app.image.preset;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.ImageLoader;

import java.io.File;

public class ImagePresets {

    public static void loadThumbnail(SimpleDraweeView view, String path) {
        // Blurs with 10 passes of radius 10. The path is parsed as a URI, so a plain file path is not
        // converted the way loadFile converts it.
        ImageLoader.loadBlurredImage(view, path, 10, 10);
    }

    public static void loadFile(SimpleDraweeView view, String path) {
        // Always treated as a file path; new File(null) throws NullPointerException.
        ImageLoader.loadImage(view, Uri.fromFile(new File(path)), 0, 0, null, null);
    }

    public static void loadUrl(SimpleDraweeView view, String url) {
        // Goes through toUri without base64, so non-http strings become file URIs.
        ImageLoader.loadImage(view, url, 0, 0, null);
    }
}
