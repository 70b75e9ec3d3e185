/*
 * Response callback that sends a WeChat phone-binding flow on to the verification-code screen.
 * Both outcomes first release the activity's loading indicator. Only success continues, passing
 * the typed phone, the "sms_bind" scene and the WeChat user info from the activity's bind
 * parameters.
 */
package com.app.module.login.activity;

import lib.net.request.ApiRequest;

class BindPhoneCallback extends ApiRequest.ResponseCallback {
    final LoginBindPhoneActivity activity;

    BindPhoneCallback(LoginBindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        activity.releaseLoading();

        LoginInputVerifycodeActivity.VerifycodeParam verifycodeParam = new LoginInputVerifycodeActivity.VerifycodeParam();
        verifycodeParam.setPhone(activity.phoneHolder.getText());
        verifycodeParam.setScene("sms_bind");
        verifycodeParam.setWxUserInfo(activity.bindParam.wxUserInfo);

        LoginInputVerifycodeActivity.start(activity, verifycodeParam);
    }

    @Override
    public void onError(ApiRequest request, int code, String error) {
        activity.releaseLoading();
    }
}
