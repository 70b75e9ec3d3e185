/*
 * Holds one entry's mid, nickname, avatar, price, rank and divide values as strings, with separate
 * description strings for price and divide, plus list wrappers. It extends BaseObservable, but
 * none of its setters notify observers.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

public class Hero extends BaseObservable {

    private String mid;
    private String nickname;
    private String avatar;
    private String price;
    private String rank;
    private String price_desc;
    private String divide;
    private String divide_desc;

    public String getAvatar() {
        return avatar;
    }

    public String getDivide() {
        return divide;
    }

    public String getDivide_desc() {
        return divide_desc;
    }

    public String getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public String getRank() {
        return rank;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDivide(String divide) {
        this.divide = divide;
    }

    public void setDivide_desc(String divide_desc) {
        this.divide_desc = divide_desc;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Holds a page of Hero items and adds nothing beyond BaseInfoList.
     */
    public static class InfoList extends BaseInfoList<Hero> {

    }

    /**
     * Nests InfoList in BaseData so BaseResponse.getListSize can count the items.
     */
    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {

    }
}
