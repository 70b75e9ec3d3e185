/*
 * Handles the PC scan-login request on behalf of a MinePcScanLoginActivity. Both outcomes remove
 * that activity's loading state, but only success also closes it.
 */
package com.app.module.mine.activity;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.ResponseCallback;

class PcScanLoginCallback extends ResponseCallback {
    final MinePcScanLoginActivity activity;

    PcScanLoginCallback(MinePcScanLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRequest request, Object response) {
        activity.releaseLoading();
        activity.finish();
    }

    @Override
    public void onFailure(ApiRequest request, int errcode, String errmsg) {
        activity.releaseLoading();
    }
}
