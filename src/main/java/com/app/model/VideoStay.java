/*
 * Holds a video's finish flag and stay time as server strings, with Response as its BaseResponse
 * and BaseData wrapper.
 */
package com.app.model;

public class VideoStay {

    private String isfinish;
    private String staytime;

    public String getIsfinish() {
        return isfinish;
    }

    public String getStaytime() {
        return staytime;
    }

    public static class Response extends BaseResponse<BaseData<VideoStay>>{

    }
}
