/*
 * Handles the reply to PlayerFragment's add-to-playlist request: both outcomes close the loading
 * indicator opened before the request, and only success shows a confirmation toast.
 */
package com.app.music.playlist;

import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;

class AddToPlaylistCallback extends ApiRequest.ResponseCallback {
    final PlayerFragment fragment;

    AddToPlaylistCallback(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        fragment.hideLoading();
        ToastUtil.showSuccessToast(fragment.getStringRes(R.string.added_to_playlist));
    }

    @Override
    public void onError(ApiRequest request, int statusCode, String errorMsg) {
        fragment.hideLoading();
    }
}
