/*
 * Static entry point that binding expressions call to load a URL into a SimpleDraweeView; the work
 * is handed to ImageLoader.
 */
package app.image.common.factory;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.ImageLoader;

/**
 * Image loading for binding expressions.
 */
public class ImageFactory {

    public static void loadUrl(SimpleDraweeView view, String url) {
        ImageLoader.loadImage(view, url);
    }
}
