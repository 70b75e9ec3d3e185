/*
 * Has no fields; its Response is the API envelope typed for this class.
 */
package com.app.model;

public class LiveRoomInfo {

    public static class Response extends BaseResponse<BaseData<LiveRoomInfo>> {
    }

}
