/*
 * Handles the reply to PlayerFragment's share request: both outcomes close the loading indicator,
 * and success opens ShareDialogFragment with the returned share info in the fragment's child
 * fragment manager.
 */
package com.app.music.playlist;

import com.app.model.Share;
import com.app.share.dialog.ShareDialogFragment;

import lib.net.request.ApiRequest;

class ShareCallback extends ApiRequest.ResponseCallback {
    final PlayerFragment fragment;

    ShareCallback(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        fragment.hideLoading();
        Share.Response response = (Share.Response) data;
        ShareDialogFragment.newInstance(response.getData().getInfo())
                .show(fragment.getChildFragmentManager(), "share");
    }

    @Override
    public void onError(ApiRequest request, int statusCode, String errorMsg) {
        fragment.hideLoading();
    }
}
