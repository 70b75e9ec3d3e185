/*
 * Holds a category's name and id as strings. It is Serializable and comes with list-response types
 * that fix the generic payload.
 */
package com.app.model;

import java.io.Serializable;

public class ThumbCate implements Serializable {
    private String name;
    private String cateId;

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {
    }

    public static class InfoList extends BaseInfoList<ThumbCate> {
    }

    public String getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }
}
