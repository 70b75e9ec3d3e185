package com.app.share.dialog;

import com.app.model.Share;

import lib.net.request.ApiRequest;

/**
 * Both outcomes call w0() first. On success, a new share dialog is shown with the tag "share".
 */
class ShareCallback extends ApiRequest.ResponseCallback {
    final WebDialogFragment.JsBridge owner;

    ShareCallback(WebDialogFragment.JsBridge jsBridge) {
        this.owner = jsBridge;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        this.owner.fragment.w0();
        // Data must be a Share.Response.
        ShareDialogFragment.newInstance(((Share.Response) data).getData().getInfo()).a(this.owner.fragment.s(), "share");
    }

    @Override
    public void onFailure(ApiRequest request, int errorCode, String errorMessage) {
        this.owner.fragment.w0();
    }
}
