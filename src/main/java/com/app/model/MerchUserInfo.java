/*
 * Holds a merchant profile shown in a bound layout: images, name, descriptions, gender, counters,
 * and the Navigation targets for the mentor, follow and fans actions. It implements Serializable,
 * so the whole object can be written with Java serialization. It extends BaseObservable, so the
 * three counter setters can tell bound layouts to refresh. All values are strings, including
 * counts and flags, so callers parse or compare them themselves.
 */
package com.app.model;

import java.io.Serializable;

public class MerchUserInfo extends androidx.databinding.BaseObservable implements Serializable {

    /** 背景图 **/
    private String bg;

    /** 商家简述 **/
    private String content;

    /** 关注的文字 **/
    private String descurl;

    /** 粉丝数量 **/
    private String fans;

    /** 是否显示导师 **/
    private String isShowSigner;

    /** 收藏数量 **/
    private String favorites;

    /** 是否收藏 **/
    private String is_favorites;

    /** 导师信息 **/
    private Navigation signerNavigation;

    /** 关注商家 **/
    private Navigation focusNavigation;

    private Navigation fansNavigation;

    /** 性别 **/
    private String gender;

    /** 商家的名称 **/
    private String merchname;

    private String desc;

    /** 图片 **/
    private String logo;


    public MerchUserInfo() {
    }

    public String getBg() {
        return bg;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescurl() {
        return descurl;
    }

    public String getFans() {
        return fans;
    }

    public Navigation getFansNavigation() {
        return fansNavigation;
    }

    public String getFavorites() {
        return favorites;
    }

    public Navigation getFocusNavigation() {
        return focusNavigation;
    }

    public String getGender() {
        return gender;
    }

    public String getIsShowSigner() {
        return isShowSigner;
    }

    public String getIs_favorites() {
        return is_favorites;
    }

    public String getLogo() {
        return logo;
    }

    public String getMerchname() {
        return merchname;
    }

    public Navigation getSignerNavigation() {
        return signerNavigation;
    }

    /**
     * Stores the fan count exactly as given, with no parsing or range check, then notifies bound
     * views through a fixed binding property id.
     */
    public void setFans(String fans) {
        this.fans = fans;
        notifyPropertyChanged(22);
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
        notifyPropertyChanged(24);
    }

    /**
     * Only setFans, setFavorites and setIs_favorites notify on change. Calling one of them is how
     * a bound follow state or counter gets redrawn; the other fields have no setters here.
     */
    public void setIs_favorites(String is_favorites) {
        this.is_favorites = is_favorites;
        notifyPropertyChanged(37);
    }

    public static class Response extends BaseResponse<BaseData<MerchUserInfo>> {

    }

}
