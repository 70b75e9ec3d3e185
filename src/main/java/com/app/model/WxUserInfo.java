package com.app.model;

import java.io.Serializable;

/**
 * WeChat user info reply, read with no envelope. sex is a number.
 */
public class WxUserInfo implements Serializable {
    private String unionid;
    private String openid;
    private String nickname;
    private String headimgurl;
    private int sex;

    public String getUnionid() {
        return unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
