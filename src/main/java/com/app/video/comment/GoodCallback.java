/*
 * Completes the like toggle sent from VideoHolder. Both outcomes hide the progress view. Success
 * writes the requested like value, not one from the response, together with the server's new like
 * count onto the bound video. An error shows its message in a toast.
 */
package com.app.video.comment;

import android.view.View;

import com.app.ui.util.ToastUtil;
import com.app.model.VideoFavoriteInfo;

import lib.net.request.ApiRequest;

class GoodCallback extends ApiRequest.ResponseCallback {
    final VideoHolder holder;
    /**
     * Holds the "0" or "1" that was sent, so success can apply it.
     */
    final String goodValue;
    GoodCallback(VideoHolder holder, String goodValue) {
        this.holder = holder;
        this.goodValue = goodValue;
    }
    @Override
    public void onSuccess(ApiRequest request, Object response) {
       holder.binding.progressView.setVisibility(View.GONE);
        VideoFavoriteInfo.Response resp = (VideoFavoriteInfo.Response)response;
        VideoFavoriteInfo info = resp.getData().getInfo();
        holder.item.setIsGood(goodValue);
        holder. item.setGoodNum(info.getGoodNum());
    }

    @Override
    public void onError(ApiRequest request, int code, String error) {
        holder.binding.progressView.setVisibility(View.GONE);
        ToastUtil.showFailedToast(error);
    }
}
