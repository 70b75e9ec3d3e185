/*
 * Declares no fields, only the list and response wrappers for a page of Good items.
 */
package com.app.model;

public class Good {

    public static class InfoList extends BaseInfoList<Good> {

    }

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {

    }
}
