package com.app.share.dialog;

import com.app.model.Share;

import lib.net.request.ApiRequest;

/**
 * Both outcomes hide the loading first. On success, a new share dialog is shown with the tag "share".
 */
class ShareCallback extends ApiRequest.ResponseCallback {
    final WebViewFragment.JsBridge owner;

    ShareCallback(WebViewFragment.JsBridge jsBridge) {
        this.owner = jsBridge;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        this.owner.fragment.hideLoading();
        // Data must be a Share.Response.
        ShareDialogFragment.newInstance(((Share.Response) data).getData().getInfo()).show(this.owner.fragment.getChildFragmentManager(), "share");
    }

    @Override
    public void onFailure(ApiRequest request, int errorCode, String errorMessage) {
        this.owner.fragment.hideLoading();
    }
}
