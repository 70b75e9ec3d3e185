/*
 * Completes the collect toggle started from VideoHolder's timeText button. On either outcome it
 * hides the progress view. On success it copies the server's isfavorite value onto the bound
 * video, and on error it shows the error text in a toast.
 */
package com.app.video.comment;

import android.view.View;

import com.app.ui.util.ToastUtil;
import com.app.model.VideoFavoriteInfo;

import lib.net.request.ApiRequest;

class FavoriteCallback extends ApiRequest.ResponseCallback {
    final VideoHolder holder;
    FavoriteCallback(VideoHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onSuccess(ApiRequest request, Object response) {
        holder.binding.progressView.setVisibility(View.GONE);
        VideoFavoriteInfo.Response resp = (VideoFavoriteInfo.Response)response;
        VideoFavoriteInfo info = resp.getData().getInfo();
        holder.item.setIsfavorite(info.getIsfavorite());
    }

    @Override
    public void onError(ApiRequest request, int code, String error) {
        holder.binding.progressView.setVisibility(View.GONE);
        ToastUtil.showFailedToast(error);
    }
}
