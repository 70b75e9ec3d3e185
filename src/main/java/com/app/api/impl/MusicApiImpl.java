/*
 * Sends the music requests: singer, album and music lists, detail lookup, favorite creation, play
 * reporting and play posting. Each method puts its non-empty arguments into a key-sorted TreeMap,
 * always adds paging values for list calls, and builds an ApiRequest for the named action with its
 * response class. It then prepares and executes the request. The detail call also attaches a parse
 * listener that edits the parsed reply before it is handed on.
 */
package com.app.api.impl;

import android.text.TextUtils;

import com.app.api.MusicApi;
import com.app.model.Album;
import com.app.model.Music;
import com.app.model.SimpleResponse;
import com.app.model.Singer;

import java.util.TreeMap;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.LoadCallback;

public class MusicApiImpl implements MusicApi {

    @Override
    public void getSignerList(String type, String keywords, int page, int pagesize, LoadCallback callback) {
        //Signer.GetSignerList
        TreeMap<String, Object> map = new TreeMap<>();
        // Null or empty type and keywords are left out. A call with only paging sends page and
        // pagesize alone.
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        if (!TextUtils.isEmpty(keywords))
            map.put("keywords", keywords);

        // Always sent. For example, page 0 and pagesize 20 become "0" and "20".
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));

        ApiRequest request = ApiRequest.create("Signer.GetSignerList", map, Singer.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void playMusic(String musicId,LoadCallback callback) {
        //Music.PlayMusic
        TreeMap<String, Object> map = new TreeMap<>();
        // An empty musicId still sends the request, just with no parameters.
        if (!TextUtils.isEmpty(musicId))
            map.put("musicId", musicId);

        ApiRequest request = ApiRequest.create("Music.PlayMusic", map, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getAlbumList(String type, String keywords, String signerId, int page, int pagesize, LoadCallback callback) {
        //Music.GetAlbumList
        TreeMap<String, Object> map = new TreeMap<>();
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        if (!TextUtils.isEmpty(keywords))
            map.put("keywords", keywords);
        // The interface calls this argument signer. It is sent under the key signerId.
        if (!TextUtils.isEmpty(signerId))
            map.put("signerId", signerId);;
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        ApiRequest request = ApiRequest.create("Music.GetAlbumList", map, Album.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getMusicList(String type, String keywords, String albumId, String signerId, int page, int pagesize, LoadCallback callback) {
        //Music.GetMusicList
        TreeMap<String, Object> map = new TreeMap<>();
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        if (!TextUtils.isEmpty(keywords))
            map.put("keywords", keywords);
        // albumId and signerId are independent filters; either, both or neither may be sent.
        if (!TextUtils.isEmpty(albumId))
            map.put("albumId", albumId);
        if (!TextUtils.isEmpty(signerId))
            map.put("signerId", signerId);;
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));

        ApiRequest request = ApiRequest.create("Music.GetMusicList", map, Music.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getMusicDetail(final String musicId, LoadCallback callback) {
        //Music.GetMusicDetail
        TreeMap<String, Object> map = new TreeMap<>();
        // musicId is also read later inside the parse listener, which is why the parameter is
        // declared final.
        if (!TextUtils.isEmpty(musicId))
            map.put("musicId", musicId);

        // The reply is parsed into a single Music.Response, not a list.
        ApiRequest request = ApiRequest.create("Music.GetMusicDetail", map, Music.Response.class, callback);
        // the detail response carries no id, so it is filled in from the request
        request.setParseListener(new ApiRequest.ParseListener() {
            @Override
            public void onParsed(ApiRequest r, Object t, String src) {
                // t is the object parsed as Music.Response. The id written into it is the exact
                // string the caller passed, even when that string was empty and so left out of the
                // request.
                Music.Response data = (Music.Response) t;
                data.getData().getInfo().setId(musicId);
            }
        });
        // The listener is set before prepare and execute, so it is in place before the request
        // runs.
        request.prepare();
        request.execute();
    }

    @Override
    public void createFavorite(String sourceId, String type, String status, LoadCallback callback) {
        //Music.CreateFavorite
        TreeMap<String, Object> map = new TreeMap<>();
        // The three favorite fields are each optional. Any null or empty one is simply omitted.
        if (!TextUtils.isEmpty(sourceId))
            map.put("sourceId", sourceId);

        if (!TextUtils.isEmpty(type))
            map.put("type", type);

        if (!TextUtils.isEmpty(status))
            map.put("status", status);

        ApiRequest request = ApiRequest.create("Music.CreateFavorite", map, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void postPlay(String id, String type, LoadCallback callback) {
        //Music.PostPlay
        TreeMap<String, Object> map = new TreeMap<>();
        // The id argument is sent under the key sourceId, the same key createFavorite uses.
        if (!TextUtils.isEmpty(id))
            map.put("sourceId", id);
        if (!TextUtils.isEmpty(type))
            map.put("type", type);

        ApiRequest request = ApiRequest.create("Music.PostPlay", map, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }

}
