/*
 * Holds one thumbnail string, with response and list types that fix its generic payload.
 */
package com.app.model;

public class Thumb {
    private String thumb;

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {
    }

    public static class InfoList extends BaseInfoList<Thumb> {
    }

    public String getThumb() {
        return thumb;
    }
}
