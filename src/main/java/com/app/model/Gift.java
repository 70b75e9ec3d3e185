/*
 * Declares no fields. Response wraps a single Gift, and ResponseList wraps a page of them.
 */
package com.app.model;

public class Gift {

    public static class Response extends BaseResponse<BaseData<Gift>> {

    }

    public static class InfoList extends BaseInfoList<Gift> {

    }

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {

    }
}
