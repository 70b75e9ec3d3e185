/*
 * Acts as the response callback for its own video, favorite and follow requests and publishes the
 * results through LiveData. Each request passes this object as the callback. onSuccess and onError
 * tell the responses apart by API name and write the result, or null on error, into the matching
 * LiveData, so observers must handle a null value. Most of the LiveData fields are created lazily
 * by their getters.
 */
package com.app.mine.video;

import androidx.lifecycle.MutableLiveData;

import com.app.base.BaseViewModel;
import com.app.model.FocusInfo;
import com.app.model.Video;

import lib.net.request.ApiRequest;

public class VideoListViewModel extends BaseViewModel {
    private MutableLiveData<Video.ResponseList> videos;
    private MutableLiveData<Video.ResponseList> favoriteVideos;
    private MutableLiveData<Boolean> toggle;
    private MutableLiveData<FocusInfo> focus = new MutableLiveData<>();

    /**
     * 請求小視頻列表
     */
    public void requestVideoList(int fetchType, String memberId, String token) {
        manager.getVideoApi().requestByIdTwoKeys(fetchType, memberId, token, this);
    }

    public MutableLiveData<Video.ResponseList> getFavoriteVideos() {
        if (favoriteVideos == null) {
            favoriteVideos = new MutableLiveData<>();
        }
        return favoriteVideos;
    }

    public MutableLiveData<Video.ResponseList> getVideos() {
        if (videos == null) {
            videos = new MutableLiveData<>();
        }
        return videos;
    }

    public MutableLiveData<Boolean> getToggle() {
        if (toggle == null) {
            toggle = new MutableLiveData<>(false);
        }
        return toggle;
    }

    public MutableLiveData<FocusInfo> getFocus() {
        return focus;
    }

    /**
     * 切换状态
     */
    public void toggleState() {
        // The toggle starts at false in getToggle, so the first call flips it to true;
        // LiveData.setValue requires the main thread.
        Boolean enabled = getToggle().getValue();
        getToggle().setValue(!enabled.booleanValue());
    }

    /**
     * 关注用户
     * @param memberId 用戶ID
     */
    public void requestFocus(int type, String memberId) {
        manager.getVideoApi().requestByIdType(type, memberId, this);
    }

    /**
     * 获取用户视频
     */
    public void requestMemberVideos(String memberId, String token, int pageIndex) {
        // This goes through the merch API's toggleFavorite, passing an empty string, the page
        // number as a string and null; its response is published only if its API name matches one
        // of the branches in onSuccess.
        manager.getMerchApi().toggleFavorite(memberId, token, "", String.valueOf(pageIndex), null, this);
    }

    @Override
    public void onSuccess(ApiRequest request, Object o) {
        String action = request.getApiName();
        if (action.equals("Member.MemberSmallVideoList")) {
            //我的，和他人的
            Video.ResponseList videos = (Video.ResponseList) o;
            getVideos().setValue(videos);
        } else if (action.equals("Member.MemberFavoriteSmallVideoList")) {
            //赞过的
            Video.ResponseList videos = (Video.ResponseList) o;
            getFavoriteVideos().setValue(videos);
        } else if (action.equals("Merch.Togglemerch")) {
            FocusInfo.Response response = (FocusInfo.Response) o;
            getFocus().setValue(response.getData().getInfo());
        }
    }

    @Override
    public void onError(ApiRequest request, int code, String message) {
        String action = request.getApiName();
        if (action.equals("Member.MemberSmallVideoList")) {
            getVideos().setValue((Video.ResponseList) null);
        } else if (action.equals("Member.MemberFavoriteSmallVideoList")) {
            getFavoriteVideos().setValue((Video.ResponseList) null);
        } else if (action.equals("Merch.Togglemerch")) {
            getFocus().setValue((FocusInfo) null);
        }
    }
}
