/*
 * Carries the data for the account-removal screen: selectable reasons, a list of step items under
 * a heading, an agreement page url, and a title and description. This class and all its nested
 * types implement Serializable, so the whole object graph can be written with Java serialization.
 * Reason also extends BaseObservable for binding. getLogoutListString flattens the step titles
 * into one newline-separated text block for display.
 */
package com.app.model;

import java.io.Serializable;
import java.util.List;

public class RemoveAccountInfo implements Serializable {

    /** 注销兜底 */
    private List<Reason> list;

    /** 注销详情列表 */
    private List<LogoutItem> logoutList;

    /** 注销流程 */
    private String logoutTitle;

    /** 注销协议页面 */
    private String url;

    /** 兜底是你标题 */
    private String title;

    /** 注销是你注意事项 */
    private String desc;

    public String getDesc() {
        return desc;
    }

    public List<Reason> getList() {
        return list;
    }

    public List<LogoutItem> getLogoutList() {
        return logoutList;
    }

    /**
     * Appends each item's title, with a newline between items and none after the last, so no
     * trailing blank line is left. A null or empty list gives "". For example, titles A, B, C give
     * "A\nB\nC". A null title is appended by StringBuilder as the text null.
     */
    public String getLogoutListString() {
        int size = logoutList == null ? 0 : logoutList.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(logoutList.get(i).getTitle());
            // Leaving out the separator at the last index keeps the text from ending in a newline.
            if (i != size - 1) {
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public String getLogoutTitle() {
        return logoutTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<Reason> list) {
        this.list = list;
    }

    public void setLogoutList(List<LogoutItem> logoutList) {
        this.logoutList = logoutList;
    }

    public void setLogoutTitle(String logoutTitle) {
        this.logoutTitle = logoutTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The API envelope whose data holds one RemoveAccountInfo.
     */
    public static class Response extends BaseResponse<BaseData<RemoveAccountInfo>> {

    }

    /**
     * 原因
     */
    public static class Reason extends androidx.databinding.BaseObservable implements Serializable {

        /** 备注 */
        private String remark;

        /** 注销id */
        private String logoutId;

        public String getRemark() {
            return remark;
        }

        public String getLogoutId() {
            return logoutId;
        }

        public void setLogoutId(String logoutId) {
            this.logoutId = logoutId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * 注销信息
     */
    public static class LogoutItem implements Serializable {

        /** 注销Item */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
