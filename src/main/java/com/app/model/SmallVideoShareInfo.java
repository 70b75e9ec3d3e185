/*
 * Wraps a single share count, kept as a String, with a response type that fixes its generic
 * payload.
 */
package com.app.model;

public class SmallVideoShareInfo {
    private String sharecount;

    public static class Response extends BaseResponse<BaseData<SmallVideoShareInfo>> {
    }

    public String getSharecount() {
        return sharecount;
    }

    public void setSharecount(String sharecount) {
        this.sharecount = sharecount;
    }
}
