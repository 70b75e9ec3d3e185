/*
 * Completes a comment tap in PlayerFragment when the song had no comment navigation yet: it
 * fetches the song detail, stores the navigation on the original Music so later taps skip the
 * request, and then opens it.
 */
package com.app.music.playlist;

import com.app.model.Music;
import com.app.common.util.NavigationHandler;

import lib.net.request.ApiRequest;

class CommentNavCallback extends ApiRequest.ResponseCallback {
    final PlayerFragment fragment;
    final Music music;

    CommentNavCallback(PlayerFragment fragment, Music music) {
        this.fragment = fragment;
        this.music = music;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        fragment.hideLoading();
        Music.Response response = (Music.Response) data;
        Music musicResult = response.getData().getInfo();
        music.setCommentNavigation(musicResult.getCommentNavigation());
        NavigationHandler.handle(fragment.getActivity(), music.getCommentNavigation());
    }

    @Override
    public void onError(ApiRequest request, int statusCode, String errorMsg) {
        fragment.hideLoading();
    }
}
