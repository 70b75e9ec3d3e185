/*
 * Describes a course on top of Navigation, including its section fields and a list of Lession
 * entries. It also holds a client-side view type, which InfoList.setViewType can stamp onto every
 * course in a fetched list. ResponseList reaches that list through the named DataList class rather
 * than a generic BaseData.
 */
package com.app.model;

import java.util.List;

public class Course extends Navigation {

    private String style;
    private String sectionId;
    private String lector;
    private String subtitle;
    private String sectionThumb;
    private String priceDesc;
    private String viewDesc;
    private String sectionDesc;
    private String sectionTitle;
    private List<Lession> sectionList;

    /**
     * transient keeps this field out of Java serialization. It defaults to 0 and changes only
     * through setViewType.
     */
    private transient int mViewType;

    /**
     * Deprecated alias that returns exactly what getSectionId returns.
     */
    @Deprecated
    public String getSectionID() {
        return getSectionId();
    }

    public String getLector() {
        return lector;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getSectionDesc() {
        return sectionDesc;
    }

    public String getSectionId() {
        return sectionId;
    }

    public List<Lession> getSectionList() {
        return sectionList;
    }

    public String getSectionThumb() {
        return sectionThumb;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getStyle() {
        return style;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getViewDesc() {
        return viewDesc;
    }

    public void setLector(String lector) {
        this.lector = lector;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setSectionDesc(String sectionDesc) {
        this.sectionDesc = sectionDesc;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionList(List<Lession> sectionList) {
        this.sectionList = sectionList;
    }

    public void setSectionThumb(String sectionThumb) {
        this.sectionThumb = sectionThumb;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setViewDesc(String viewDesc) {
        this.viewDesc = viewDesc;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }

    public static class InfoList extends BaseInfoList<Course> {
        private Navigation navigation;
        private String title;

        public Navigation getNavigation() {
            return navigation;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Applies one view type to every course in the list. When the list is empty the guard
         * skips the loop, so nothing changes.
         */
        public void setViewType(int viewType) {
            if (getListSize() > 0) {
                for (Course course : getList()) {
                    course.setViewType(viewType);
                }
            }
        }
    }

    /**
     * Named subclass of BaseData<InfoList> that ResponseList uses as its data type.
     */
    public static class DataList extends BaseData<InfoList> {
    }

    public static class ResponseList extends BaseResponse<DataList> {

    }
}
