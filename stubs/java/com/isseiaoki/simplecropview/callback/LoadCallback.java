/*
 * Local stand-in for com.isseiaoki.simplecropview.callback.LoadCallback (SimpleCropView, not served by
 * the registry): told on the main thread whether CropImageView loaded its image.
 */
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
