package com.app.dialog;

import com.app.MyApplication;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;

/**
 * Only success is overridden. The toast text comes from the application, because the dialog is
 * already dismissed when the reply arrives.
 */
class CouponCallback extends ApiRequest.ResponseCallback {
    final CouponDialog owner;

    CouponCallback(CouponDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        ToastUtil.showSuccessToast(MyApplication.getInstance().getString(R.string.coupon_received));
    }
}
