/*
 * Finishes an unbind request started by BindAccountHolder. Both outcomes call close on the holder;
 * success also sets the bound item's status to "0" with the bind label as its description, and
 * shows a success toast.
 */
package com.app.mine.holder;

import com.app.model.Bind;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;

/**
 * Unbind callback
 */
class UnbindCallback extends ApiRequest.ResponseCallback {

    final BindAccountHolder holder;

    UnbindCallback(BindAccountHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(ApiRequest request, Object o) {
        this.holder.close();
        ((Bind) this.holder.item).setStatus("0");
        ((Bind) this.holder.item).setStatusDesc(this.holder.getString2(R.string.bind));
        ToastUtil.showSuccessToast(this.holder.getString2(R.string.unbind_success));
    }

    @Override
    public void onError(ApiRequest request, int i, String s) {
        this.holder.close();
    }
}
