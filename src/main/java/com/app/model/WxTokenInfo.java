package com.app.model;

/**
 * WeChat OAuth access token reply, read with no envelope.
 */
public class WxTokenInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
