/*
 * Handles the share-info response by opening a share dialog with its info, but only when the
 * context is a BaseActivity that supplies a fragment manager.
 */
package com.app.module.lesson.view;

import android.content.Context;

import com.app.base.BaseActivity;
import com.app.model.Share;
import com.app.share.dialog.ShareDialogFragment;

import lib.net.request.ApiRequest;

class ShareCallback extends ApiRequest.ResponseCallback {
    final VideoPlayer player;
    final Context context;

    ShareCallback(VideoPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        // Data is cast to Share.Response, so another payload type throws here.
        Share.Response response = (Share.Response) data;
        if (context instanceof BaseActivity) {
            ShareDialogFragment.newInstance(response.getData().getInfo()).show(((BaseActivity) context).getSupportFragmentManager(), "share-section");
        }
    }
}
