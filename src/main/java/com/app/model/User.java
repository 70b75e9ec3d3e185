/*
 * Holds a user's profile and session values as strings, including the token, with a response type
 * for a single user. Only the token has a setter, and that setter does not notify bound observers
 * even though the class is observable.
 */
package com.app.model;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;

public class User extends BaseObservable {
    private String id;
    private String token;
    private String avatar;
    /**
     * Gson reads this from the JSON key "nickname", so renaming the field keeps that mapping.
     */
    @SerializedName("nickname")
    private String nickName;
    private String merchid;
    private String mobile;
    /**
     * Counts such as fans, dynamic_count and focus_count are typed String, so numeric use needs
     * parsing.
     */
    private String fans;
    private String dynamic_count;
    private String desc;
    private String focus_count;
    private String showNotice;

    public static class Response extends BaseResponse<BaseData<User>> {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getDynamic_count() {
        return dynamic_count;
    }

    public String getFans() {
        return fans;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public String getId() {
        return id;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
