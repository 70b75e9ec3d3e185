/*
 * Carries the strings version, update, updateurl, content and need, with a single-object response
 * type. Only updateurl can be replaced after construction.
 */
package com.app.model;

public class Version {
    private String version;
    private String update;
    private String updateurl;
    private String content;
    private String need;

    public static class Response extends BaseResponse<BaseData<Version>> {
    }

    public String getContent() {
        return content;
    }

    public String getNeed() {
        return need;
    }

    public String getUpdate() {
        return update;
    }

    public String getUpdateurl() {
        return updateurl;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Plain assignment with no change notification, since this class is not observable.
     */
    public void setUpdateurl(String updateurl) {
        this.updateurl = updateurl;
    }
}
