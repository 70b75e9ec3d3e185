/*
 * Builds POST requests for the small-video, comment, music, thumb and member-list endpoints and
 * passes each one to ApiRequest with the caller's LoadCallback and the response class the reply
 * should be parsed into. Every method follows the same path: it collects parameters into a map,
 * leaves out any string argument that TextUtils.isEmpty treats as absent (null or ""), creates the
 * request, switches it to POST and executes it. The class keeps no state of its own, so calls are
 * independent and can be made in any order. Two methods also attach a success listener that posts
 * an event on the ServiceCallbacks singleton.
 */
package com.app.api.impl;

import android.text.TextUtils;

import com.app.api.RequestApi;
import com.app.common.holder.StringHolder;
import com.app.feature.event.VideoDeletedEvent;
import com.app.model.Music;
import com.app.model.PraiseInfo;
import com.app.model.SimpleResponse;
import com.app.model.SmallVideoPermission;
import com.app.model.SmallVideoShareInfo;
import com.app.model.Thumb;
import com.app.model.ThumbCate;
import com.app.model.Video;
import com.app.model.VideoComment;
import com.app.model.VideoFavoriteInfo;
import com.app.model.VideoSignature;

import java.util.HashMap;
import java.util.TreeMap;

import lib.common.event.ServiceCallbacks;
import lib.net.request.ApiRequest;

/**
 * Implements RequestApi. Every public method is an interface override that returns nothing and
 * reports its outcome only through the supplied callback.
 */
public class SmallVideoServiceImpl implements RequestApi {

    /**
     * Sends SmallVideo.CreateCommentPraise with commentid and type, each only when non-empty.
     * Nothing here rejects a call where both are empty; such a call sends an empty map. For
     * example, ("12", "") sends only commentid=12.
     */
    @Override
    public void requestTwoKeys(String commentId, String type, ApiRequest.LoadCallback Event) {
        HashMap<String, Object> mParameters = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(commentId)) {
            mParameters.put("commentid", commentId);
        }
        if (!TextUtils.isEmpty(type)) {
            mParameters.put("type", type);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.CreateCommentPraise", mParameters, PraiseInfo.Response.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.CheckMerch with a null parameter map instead of an empty one, and parses
     * the reply as SmallVideoPermission.Response.
     */
    @Override
    public void requestRefresh(ApiRequest.LoadCallback Event) {
        ApiRequest mRequest = ApiRequest.create("SmallVideo.CheckMerch", null, SmallVideoPermission.Response.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.GetCateList. The TreeMap keeps its keys sorted, unlike the HashMap used by
     * some other methods here, though this one holds at most one key.
     */
    @Override
    public void requestCancel(String type, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(type)) {
            mParameters.put("type", type);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.GetCateList", mParameters, ThumbCate.ResponseList.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Fetches SmallVideo.GetSmallVideoInfo for one id and parses the reply as Video.Response.
     */
    @Override
    public void requestDelete(String id, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(id)) {
            mParameters.put("id", id);
        }
        ApiRequest apiRequest = ApiRequest.create("SmallVideo.GetSmallVideoInfo", mParameters, Video.Response.class, Event);
        // Tags the request with the raw id. This happens even when the id is empty or null and was
        // therefore left out of the parameters.
        apiRequest.setTag(id);
        apiRequest.usePost();
        apiRequest.execute();
    }

    @Override
    public void requestLike(final String videoId, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(videoId)) {
            mParameters.put("videoid", videoId);
        }
        // Sends Merch.DeleteSmallVideo. On success the id is posted on ServiceCallbacks as a
        // VideoDeletedEvent.
        ApiRequest apiRequest = ApiRequest.create("Merch.DeleteSmallVideo", mParameters, SimpleResponse.class, Event);
        // The listener captures the caller's videoId, so the event carries it even when it was
        // empty and was not sent. It is registered as the success listener, so it does not fire
        // for a failed request.
        apiRequest.setSuccessListener(new ApiRequest.SuccessListener() {
            @Override
            public void onSuccess(ApiRequest apiRequest, Object mDataObject, String Params) {
                ServiceCallbacks.getInstance().post(new VideoDeletedEvent(videoId));
            }
        });
        apiRequest.usePost();
        apiRequest.execute();
    }

    /**
     * Sends User.ToggleFavoriteSmallVideo with zhiboid and isfavorite, each only when non-empty,
     * and parses the reply as VideoFavoriteInfo.Response.
     */
    @Override
    public void requestRefreshTwoKeys(String zhiboid, String isfavorite, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(zhiboid)) {
            mParameters.put("zhiboid", zhiboid);
        }
        if (!TextUtils.isEmpty(isfavorite)) {
            mParameters.put("isfavorite", isfavorite);
        }
        ApiRequest mRequest = ApiRequest.create("User.ToggleFavoriteSmallVideo", mParameters, VideoFavoriteInfo.Response.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends Home.GetSmallVideoList with page and count always present. Both are converted with
     * String.valueOf, so zero or negative values go out unchanged; page 2 and count 10 become
     * page="2" and count="10".
     */
    @Override
    public void requestPage(int page, int count, ApiRequest.LoadCallback Event) {
        HashMap<String, Object> mParameters = new HashMap<String, Object>();
        mParameters.put("page", String.valueOf(page));
        mParameters.put("count", String.valueOf(count));
        ApiRequest mRequest = ApiRequest.create("Home.GetSmallVideoList", mParameters, Video.ResponseList.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.Sharecallback for one id and parses the reply as
     * SmallVideoShareInfo.Response.
     */
    @Override
    public void requestRefreshByString(String id, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(id)) {
            mParameters.put("id", id);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.Sharecallback", mParameters, SmallVideoShareInfo.Response.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Calls the same Home.GetSmallVideoList endpoint as requestPage. It adds up to two optional
     * string keys before the page and count values, which are always set.
     */
    @Override
    public void requestPagedFiltered(String keywords, String type, int page, int Type, ApiRequest.LoadCallback Event) {
        HashMap<String, Object> mParameters = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(keywords)) {
            mParameters.put("type", keywords);
        }
        if (!TextUtils.isEmpty(type)) {
            mParameters.put("sourceId", type);
        }
        mParameters.put("page", String.valueOf(page));
        mParameters.put("count", String.valueOf(Type));
        ApiRequest mRequest = ApiRequest.create("Home.GetSmallVideoList", mParameters, Video.ResponseList.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.SendComment with up to four optional keys. id, content and parent_id are
     * final because the success listener reads them; tocommentid is used only to build the map.
     */
    @Override
    public void requestFourKeys(final String id, final String content, String tocommentid, final String parent_id, ApiRequest.LoadCallback Event) {
        HashMap<String, Object> mParameters = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(id)) {
            mParameters.put("id", id);
        }
        if (!TextUtils.isEmpty(content)) {
            mParameters.put("content", content);
        }
        if (!TextUtils.isEmpty(tocommentid)) {
            mParameters.put("tocommentid", tocommentid);
        }
        if (!TextUtils.isEmpty(parent_id)) {
            mParameters.put("parent_id", parent_id);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.SendComment", mParameters, VideoComment.ResponseOne.class, Event);
        mRequest.setSuccessListener(new ApiRequest.SuccessListener() {
            @Override
            public void onSuccess(ApiRequest apiRequest, Object mDataObject, String Params) {
                // Runs the base listener's onSuccess before any event is posted.
                super.onSuccess(apiRequest, mDataObject, Params);
                // only top-level comments are broadcast
                if (TextUtils.isEmpty(parent_id)) {
                    // The StringHolder pairs id with content exactly as the caller passed them,
                    // even if either was empty.
                    ServiceCallbacks.getInstance().post(new StringHolder(id, content));
                }
            }
        });
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.GetCommentList using a raw HashMap. page and count are always sent, while
     * type, id and start are added only when non-empty. For example, ("", "9", 1, 20, null) sends
     * id=9, page=1 and count=20.
     */
    @Override
    public void requestPagedFilteredExtra(String type, String id, int page, int count, String start, ApiRequest.LoadCallback Event) {
        HashMap mParameters = new HashMap();
        if (!TextUtils.isEmpty(type)) {
            mParameters.put("type", type);
        }
        if (!TextUtils.isEmpty(id)) {
            mParameters.put("id", id);
        }
        mParameters.put("page", page + "");
        mParameters.put("count", count + "");
        if (!TextUtils.isEmpty(start)) {
            mParameters.put("start", start);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.GetCommentList", mParameters, VideoComment.Response.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.GetMusicList. page and pagesize are always sent, with pagesize under the
     * key count; keywords, type and music_id are sent only when non-empty.
     */
    @Override
    public void requestPageWithFilters(int page, int pagesize, String keywords, String type, String music_id, ApiRequest.LoadCallback Event) {
        TreeMap mParameters = new TreeMap();
        mParameters.put("page", page + "");
        mParameters.put("count", pagesize + "");
        if (!TextUtils.isEmpty(keywords)) {
            mParameters.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(type)) {
            mParameters.put("type", type);
        }
        if (!TextUtils.isEmpty(music_id)) {
            mParameters.put("music_id", music_id);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.GetMusicList", mParameters, Music.ResponseList.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.UpSignature with no parameter map and parses the reply as
     * VideoSignature.Response.
     */
    @Override
    public void requestDefault(ApiRequest.LoadCallback Event) {
        ApiRequest mRequest = ApiRequest.create("SmallVideo.UpSignature", null, VideoSignature.Response.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.CreateSmallVideo with eight optional keys, each dropped when empty. Because
     * the map is a TreeMap, the keys iterate in sorted order; passing all eight gives desc, lat,
     * lng, musicid, thumb, title, videoid, videourl.
     */
    @Override
    public void requestEightKeys(String thumb, String videourl, String title, String desc, String musicid, String lat,
                                 String lng, String videoid, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(thumb)) {
            mParameters.put("thumb", thumb);
        }
        if (!TextUtils.isEmpty(videourl)) {
            mParameters.put("videourl", videourl);
        }
        if (!TextUtils.isEmpty(title)) {
            mParameters.put("title", title);
        }
        if (!TextUtils.isEmpty(desc)) {
            mParameters.put("desc", desc);
        }
        if (!TextUtils.isEmpty(musicid)) {
            mParameters.put("musicid", musicid);
        }
        if (!TextUtils.isEmpty(lat)) {
            mParameters.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            mParameters.put("lng", lng);
        }
        if (!TextUtils.isEmpty(videoid)) {
            mParameters.put("videoid", videoid);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.CreateSmallVideo", mParameters, SimpleResponse.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends Member.MemberSmallVideoList with page always present and merchid and userid only when
     * non-empty. If both are omitted, page is the only key sent.
     */
    @Override
    public void requestByIdTwoKeys(int page, String merchid, String userid, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        mParameters.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(merchid)) {
            mParameters.put("merchid", merchid);
        }
        if (!TextUtils.isEmpty(userid)) {
            mParameters.put("userid", userid);
        }
        ApiRequest mRequest = ApiRequest.create("Member.MemberSmallVideoList", mParameters, Video.ResponseList.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends Member.MemberFavoriteSmallVideoList with the same shape as requestByIdTwoKeys: page is
     * always present, and userid is added only when non-empty.
     */
    @Override
    public void requestByIdType(int page, String userid, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        mParameters.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(userid)) {
            mParameters.put("userid", userid);
        }
        ApiRequest mRequest = ApiRequest.create("Member.MemberFavoriteSmallVideoList", mParameters, Video.ResponseList.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.CreateLike with sourceId, type and status, each optional. The reply is
     * parsed as VideoFavoriteInfo.Response, the same class requestRefreshTwoKeys uses.
     */
    @Override
    public void requestThreeKeys(String sourceId, String type, String status, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(sourceId)) {
            mParameters.put("sourceId", sourceId);
        }
        if (!TextUtils.isEmpty(type)) {
            mParameters.put("type", type);
        }
        if (!TextUtils.isEmpty(status)) {
            mParameters.put("status", status);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.CreateLike", mParameters, VideoFavoriteInfo.Response.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.GetThumbList. Up to three optional string values are added first, then page
     * and pagesize are always set.
     */
    @Override
    public void requestPagedThree(String status, String cateId, String keywords, int page, int pagesize, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(status)) {
            mParameters.put("type", status);
        }
        if (!TextUtils.isEmpty(cateId)) {
            mParameters.put("cateId", cateId);
        }
        if (!TextUtils.isEmpty(keywords)) {
            mParameters.put("keywords", keywords);
        }
        mParameters.put("page", String.valueOf(page));
        mParameters.put("pagesize", String.valueOf(pagesize));

        ApiRequest mRequest = ApiRequest.create("SmallVideo.GetThumbList", mParameters, Thumb.ResponseList.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }

    /**
     * Sends SmallVideo.PostReport. The key here is spelled videoId, not videoid as in requestLike.
     */
    @Override
    public void requestByString(String videoid, ApiRequest.LoadCallback Event) {
        TreeMap<String, Object> mParameters = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(videoid)) {
            mParameters.put("videoId", videoid);
        }
        ApiRequest mRequest = ApiRequest.create("SmallVideo.PostReport", mParameters, SimpleResponse.class, Event);
        mRequest.usePost();
        mRequest.execute();
    }
}
