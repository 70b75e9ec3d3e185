package com.app.dialog;

import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import lib.network.api.ApiRequest;

/**
 * Only success is overridden. The toast text is resolved through the owning dialog.
 */
class CouponCallback extends ApiRequest.ResponseCallback {
    final CouponDialog owner;

    CouponCallback(CouponDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        ToastUtil.showSuccessToast(owner.h(R.string.coupon_received));
    }
}
