/*
 * Response callback tied to a LoginInputVerifycodeActivity whose success handler does nothing;
 * other callbacks keep the ResponseCallback behaviour.
 */
package com.app.module.login.activity;

import lib.net.request.ApiRequest;

class InputVerifycodeCallback extends ApiRequest.ResponseCallback {
    final LoginInputVerifycodeActivity activity;

    InputVerifycodeCallback(LoginInputVerifycodeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
    }
}
