/*
 * Holds one fan's mid, mobile, nickname, avatar, isfinish, staytime and rank as strings, with a
 * plain InfoList page and a ResponseList wrapper that getListSize can count. Although the class
 * extends BaseObservable, none of its setters call notifyPropertyChanged, so bound views are not
 * told when these setters change a value.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

public class Fans extends BaseObservable {

    private String mid;
    private String mobile;
    private String nickname;
    private String avatar;
    private String isfinish;
    private String staytime;
    /**
     * Read through getRank. Unlike the other fields, it has no setter.
     */
    private String mRank;

    public String getAvatar() {
        return avatar;
    }

    public String getIsfinish() {
        return isfinish;
    }

    public String getMid() {
        return mid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRank() {
        return mRank;
    }

    public String getStaytime() {
        return staytime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStaytime(String staytime) {
        this.staytime = staytime;
    }

    public static class InfoList extends BaseInfoList<Fans> {

    }

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {

    }
}
