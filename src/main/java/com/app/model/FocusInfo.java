/*
 * Holds a single isfavorite string with a getter and a setter; Response wraps one instance in
 * BaseData.
 */
package com.app.model;

public class FocusInfo {

    private String isfavorite;

    public String getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public static class Response extends BaseResponse<BaseData<FocusInfo>> {

    }
}
