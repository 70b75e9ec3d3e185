/*
 * Handles the reply to a favorite toggle from PlayerFragment; the new value is written to the
 * Music only after the server accepts it, so a failed request leaves the shown state unchanged.
 */
package com.app.music.playlist;

import com.app.model.Music;

import lib.net.request.ApiRequest;

class FavoriteCallback extends ApiRequest.ResponseCallback {
    final PlayerFragment fragment;
    final Music music;
    final String favoriteValue;

    FavoriteCallback(PlayerFragment fragment, Music music, String favoriteValue) {
        this.fragment = fragment;
        this.music = music;
        this.favoriteValue = favoriteValue;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        fragment.binding.nextButton.setEnabled(true);
        music.setIsFavorite(favoriteValue);
    }

    @Override
    public void onError(ApiRequest request, int statusCode, String errorMsg) {
        fragment.binding.nextButton.setEnabled(true);
    }
}
