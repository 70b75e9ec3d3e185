/*
 * Holds one activity item's display fields on top of what Navigation provides; ResponseList wraps
 * a page of these items in BaseData so that BaseResponse.getListSize can count them.
 */
package com.app.model;

public class Activit extends Navigation {

    private String subtitle;
    private String activityId;
    private String endThumb;
    private String timeDesc;
    private String viewNum;

    /**
     * Thumbnail width and height are kept as strings, so callers must parse them before doing any
     * size arithmetic.
     */
    private String thumbWidth;
    private String thumbHeight;

    public String getActivityId() {
        return activityId;
    }

    public String getEndThumb() {
        return endThumb;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbHeight() {
        return thumbHeight;
    }

    public String getThumbWidth() {
        return thumbWidth;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setEndThumb(String endThumb) {
        this.endThumb = endThumb;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumbHeight(String thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbWidth(String thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Holds a page of Activit items and adds no fields beyond BaseInfoList.
     */
    public static class InfoList extends BaseInfoList<Activit> {
    }

    /**
     * Nests InfoList inside BaseData, which is the shape BaseResponse.getListSize needs to find
     * and count the list.
     */
    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {

    }
}
