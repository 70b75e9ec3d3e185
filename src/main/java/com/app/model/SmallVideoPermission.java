/*
 * Carries string flags, counts, a URL and a list of Cate entries, each with a getter and a setter,
 * so an instance can be built or changed as well as read. The object and its Cate entries are
 * Serializable, so the whole graph can go through Java serialization. getCateListSize gives a
 * null-safe count for the list.
 */
package com.app.model;

import java.io.Serializable;
import java.util.List;

public class SmallVideoPermission implements Serializable {
    /**
     * Flags and counts are typed String, so any boolean or numeric use needs parsing and a null
     * check first.
     */
    private String isget;
    private String leasttime;
    private String isvip;
    private String iscitymerch;
    private String citymerchid;
    private String goodcount;
    private String longtime;
    private String url;
    private List<Cate> cateList;

    public static class Response extends BaseResponse<BaseData<SmallVideoPermission>> {
    }

    /**
     * Serializable because Java serialization of the parent writes every element of cateList, and
     * a non-serializable element would fail with NotSerializableException.
     */
    public static class Cate implements Serializable {
        private String mark;
        private String title;

        public String getMark() {
            return mark;
        }

        public String getTitle() {
            return title;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<Cate> getCateList() {
        return cateList;
    }

    /**
     * Returns 0 when cateList is null, so callers can size or loop without a separate null check.
     * An empty list also gives 0.
     */
    public int getCateListSize() {
        return cateList == null ? 0 : cateList.size();
    }

    public String getCitymerchid() {
        return citymerchid;
    }

    public String getGoodcount() {
        return goodcount;
    }

    public String getIscitymerch() {
        return iscitymerch;
    }

    public String getIsget() {
        return isget;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getLeasttime() {
        return leasttime;
    }

    public String getLongtime() {
        return longtime;
    }

    public String getUrl() {
        return url;
    }

    public void setCateList(List<Cate> cateList) {
        this.cateList = cateList;
    }

    public void setCitymerchid(String citymerchid) {
        this.citymerchid = citymerchid;
    }

    public void setGoodcount(String goodcount) {
        this.goodcount = goodcount;
    }

    public void setIscitymerch(String iscitymerch) {
        this.iscitymerch = iscitymerch;
    }

    public void setIsget(String isget) {
        this.isget = isget;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public void setLeasttime(String leasttime) {
        this.leasttime = leasttime;
    }

    public void setLongtime(String longtime) {
        this.longtime = longtime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
