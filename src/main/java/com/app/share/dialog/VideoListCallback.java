/*
 * Opens the small-video list screen from a video-list response. The list inside the response's
 * data info is handed to VideoSmallVideoListActivity.start() together with a new SmallVideoParam,
 * using the activity of the bridge owner's fragment.
 */
package com.app.share.dialog;

import com.app.model.BaseData;
import com.app.model.BaseResponse;
import com.app.model.Video;
import com.app.module.video.activity.VideoSmallVideoListActivity;
import com.app.smallvideo.list.SmallVideoListFragment;

import lib.net.request.ApiRequest;

/**
 * Handles a video-list response for the JS bridge. Both outcomes hide the owning fragment's loading
 * first.
 */
class VideoListCallback extends ApiRequest.ResponseCallback {
    final WebViewFragment.JsBridge owner;

    VideoListCallback(WebViewFragment.JsBridge jsBridge) {
        this.owner = jsBridge;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        this.owner.fragment.hideLoading();
        // The casts expect data to be a Video.ResponseList whose getData() is a BaseData holding a
        // Video.InfoList. Any other shape throws ClassCastException after the loading has already
        // been hidden.
        BaseResponse response = (Video.ResponseList) data;
        // Nothing is set on this param, so the activity receives its default field values.
        SmallVideoListFragment.SmallVideoParam param = new SmallVideoListFragment.SmallVideoParam();
        VideoSmallVideoListActivity.start(this.owner.fragment.getActivity(), param, ((Video.InfoList) ((BaseData) response.getData()).getInfo()).getList());
    }

    @Override
    public void onFailure(ApiRequest request, int errorCode, String errorMessage) {
        this.owner.fragment.hideLoading();
    }
}
