/*
 * Declares the music requests: paged singer, album and music lists, detail lookup, favoriting, and
 * play reporting. Each one answers through a LoadCallback.
 */
package com.app.api;

import lib.net.request.ApiRequest.LoadCallback;

public interface MusicApi {

    void getSignerList(String type, String keywords, int page, int pagesize, LoadCallback callback);

    /**
     * The implementation names this argument signerId and sends it under that key.
     */
    void getAlbumList(String type, String keywords, String signer, int page, int pagesize, LoadCallback callback);

    void getMusicList(String type, String keywords, String albumId, String signerId, int page, int pagesize, LoadCallback callback);

    void getMusicDetail(String musicId, LoadCallback callback);

    void createFavorite(String sourceId, String type, String status, LoadCallback callback);

    void playMusic(String musicId, LoadCallback callback);

    void postPlay(String id, String type, LoadCallback callback);
}
