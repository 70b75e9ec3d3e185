/*
 * Local stand-in for com.isseiaoki.simplecropview.LoadRequest (SimpleCropView, not served by the
 * registry): a pending image load into a CropImageView, made by CropImageView.load(Uri).
 * The image is decoded off the main thread; the view and the callback are updated on the main thread.
 */
package com.isseiaoki.simplecropview;

import android.net.Uri;

import com.isseiaoki.simplecropview.callback.LoadCallback;

public class LoadRequest {
    private final CropImageView cropImageView;
    private final Uri sourceUri;
    private boolean useThumbnail;

    LoadRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }

    /**
     * With true the image is decoded at about screen size (enough to crop on screen), otherwise at
     * up to CropImageView's full decode limit.
     */
    public LoadRequest useThumbnail(boolean useThumbnail) {
        this.useThumbnail = useThumbnail;
        return this;
    }

    public void execute(LoadCallback callback) {
        cropImageView.loadAsync(sourceUri, useThumbnail, callback);
    }
}
