/*
 * Bottom dialog that asks the user to confirm removing a video. The video id travels in a
 * serializable DeleteParams through the arguments and the saved state under "key_param". Both text
 * views share one onClick. The confirm path dismisses the dialog, then sends a request with the
 * id, and this dialog gets the reply through its LoadCallback methods, of which only onError acts.
 */
package com.app.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.base.BaseBottomDialogFragment;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import app.databinding.TwoTextBaseBinding;
import lib.net.request.ApiRequest;
import app.utils.AppUtils;

import java.io.Serializable;

/**
 * 删除验证
 */
public class DeleteVideoDialog extends BaseBottomDialogFragment<TwoTextBaseBinding> implements View.OnClickListener, ApiRequest.LoadCallback {

    /**
     * Serializable so it can go into the Bundle. setVideoId returns this for chaining, e.g. new
     * DeleteParams().setVideoId(id).
     */
    public static class DeleteParams implements Serializable {

        private String videoId;

        public DeleteParams setVideoId(String videoId) {
            this.videoId = videoId;
            return this;
        }
    }

    public static DeleteVideoDialog newInstance(DeleteParams params) {

        Bundle args = new Bundle();
        args.putSerializable("key_param", params);

        DeleteVideoDialog fragment = new DeleteVideoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private DeleteParams params;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start there is no saved state, so the params come from the arguments set in
        // newInstance; both use the same key.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        params = (DeleteParams) savedInstanceState.getSerializable("key_param");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", params);
    }

    @Override
    public void onClick(View v) {
        // The view id selects the action and is also passed to the fast-click check below.
        int id = v.getId();

        // 防止重复点击
        if (AppUtils.isFastClick(id)) {
            return;
        }

        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure_delete) {
            // The dialog is dismissed first; the request still runs with params read from this
            // fragment's field.
            dismiss();
            account.getVideoApi().requestLike(params.videoId, this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.secondText.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        if(request.getApiName().equals("Merch.DeleteSmallVideo")){

        }
    }

    @Override
    public void onError(ApiRequest request, int apiCode, String message) {
        // Only failures of the call named here show a toast; other request names are ignored.
        if(request.getApiName().equals("Merch.DeleteSmallVideo")){
            ToastUtil.showFailedToast(message);
        }
    }

    @Override
    public void onFinish(ApiRequest request) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_dialogfragment_delete_video_sure;
    }
}
