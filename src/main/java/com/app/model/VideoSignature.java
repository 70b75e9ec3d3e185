package com.app.model;

/**
 * Upload signature for a small video.
 */
public class VideoSignature {
    private String signature;

    public String getSignature() {
        return signature;
    }

    public static class Response extends BaseResponse<BaseData<VideoSignature>> {
    }
}
