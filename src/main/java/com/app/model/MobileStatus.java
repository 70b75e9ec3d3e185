/*
 * Wraps the status string returned by a phone number lookup, with a Response type for the API
 * envelope.
 */
package com.app.model;

public class MobileStatus {

    /** 查询手机号的状态 */
    private String status;

    public String getStatus() {
        return status;
    }

    /**
     * Response for MobileStatus<br>
     **/
    public static class Response extends BaseResponse<BaseData<MobileStatus>> {

    }

}
