/*
 * Carries a video's good count and favorite flag as server strings, with Response as its
 * BaseResponse and BaseData wrapper for parsing.
 */
package com.app.model;

public class VideoFavoriteInfo {

    private String goodNum;
    private String isfavorite;

    public String getGoodNum() {
        return goodNum;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public static class Response extends BaseResponse<BaseData<VideoFavoriteInfo>>{

    }

}
