/*
 * Handles the reply to the follow request sent from VideoHolder's gift button. Either way it
 * re-enables that button, which was disabled when the request went out; on success it also marks
 * the video followed with "1" and shows a toast.
 */
package com.app.video.comment;

import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;

class AttentionCallback extends ApiRequest.ResponseCallback {
    final VideoHolder holder;
    AttentionCallback(VideoHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onSuccess(ApiRequest request, Object response) {
        holder.binding.giftText.setEnabled(true);
        holder.item.setIsfocus("1");
        ToastUtil.showSuccessToast(holder.getString2(R.string.attentioned));
    }

    @Override
    public void onError(ApiRequest request, int code, String error) {
        holder.binding.giftText.setEnabled(true);
    }
}
