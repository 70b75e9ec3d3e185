/*
 * Holds what a share action needs: title, description, icon and url, a wx_transaction string, and
 * two local fields saying whether video reporting is offered and for which video id. Every setter
 * returns this Share, so a payload can be built in one chain. It implements Serializable, so the
 * whole object can be put into an Intent extra as a Serializable.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 分享实体
 */
public class Share implements Serializable {


    /**
     * 分享的描述
     */
    private String share_des;

    /**
     * 分享的图标
     */
    private String share_icon;


    /**
     * 分享的标题
     */
    private String share_title;

    /**
     * 分享的地址
     */
    private String share_url;


    private String wx_transaction;

    /**
     * 是否支持举报视频
     */
    private boolean mSupportReportVideo;

    /** 视频Id */
    private String mVideoId;

    /**
     * False unless setSupportReportVideo(true) was called.
     */
    public boolean isSupportReportVideo() {
        return mSupportReportVideo;
    }

    /**
     * Returns this Share for chaining; it is usually paired with setVideoId in the same chain so
     * the flag and the id travel together.
     */
    public Share setSupportReportVideo(boolean supportReportVideo) {
        mSupportReportVideo = supportReportVideo;
        return this;
    }

    public String getVideoId() {
        return mVideoId;
    }

    /**
     * Stored as given; null is kept, and no check against the report flag is made.
     */
    public Share setVideoId(String videoId) {
        mVideoId = videoId;
        return this;
    }

    public String getShare_des() {
        return share_des;
    }

    public Share setShare_des(String share_des) {
        this.share_des = share_des;
        return this;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public Share setShare_icon(String share_icon) {
        this.share_icon = share_icon;
        return this;
    }

    public String getShare_title() {
        return share_title;
    }

    public Share setShare_title(String share_title) {
        this.share_title = share_title;
        return this;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * Returns this Share for chaining; the url is stored as given and not validated.
     */
    public Share setShare_url(String share_url) {
        this.share_url = share_url;
        return this;
    }

    public String getWx_transaction() {
        return wx_transaction;
    }

    public Share setWx_transaction(String wx_transaction) {
        this.wx_transaction = wx_transaction;
        return this;
    }

    /**
     * 响应的实体
     */
    public static class Response extends BaseResponse<BaseData<Share>> {
    }
}
