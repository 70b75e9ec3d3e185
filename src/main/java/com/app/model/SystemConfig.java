/*
 * Bundles configuration strings, mostly URLs and display texts, with a list of Service entries and
 * a title for them. It has getters only, so no member here changes a field after construction.
 * Because it is Serializable, the whole object, including serviceList, can go through Java
 * serialization.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class SystemConfig extends BaseObservable implements Serializable {
    private String myFansUrl;
    private String myFocusUrl;
    private String feedbackUrl;
    private String editInfoUrl;
    private String aboutUrl;
    private String searchUrl;
    private String searchDesc;
    private String searchMusicUrl;
    private String searchMusicDesc;
    /**
     * videoKey, videoLicence, wssIpUrl and ip are plain strings, and nothing in this class
     * validates, splits or combines them.
     */
    private String videoKey;
    private String videoLicence;
    private String wssIpUrl;
    private String ip;
    private String protocolSecretUrl;
    private String protocolServiceUrl;
    private String protocolServiceTitle;
    private List<Service> serviceList;
    private String serviceTitle;

    /**
     * The named subclass pins the generic arguments in its class signature, where reflection can
     * still read them despite erasure.
     */
    public static class Response extends BaseResponse<BaseData<SystemConfig>> {
    }


    /**
     * Also Serializable, because serializing the outer object writes every element of serviceList
     * and fails on any element that is not serializable.
     */
    public static class Service extends BaseObservable implements Serializable {
        private String title;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getEditInfoUrl() {
        return editInfoUrl;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public String getIp() {
        return ip;
    }

    public String getMyFansUrl() {
        return myFansUrl;
    }

    public String getMyFocusUrl() {
        return myFocusUrl;
    }

    public String getProtocolSecretUrl() {
        return protocolSecretUrl;
    }

    public String getProtocolServiceTitle() {
        return protocolServiceTitle;
    }

    public String getProtocolServiceUrl() {
        return protocolServiceUrl;
    }

    public String getSearchDesc() {
        return searchDesc;
    }

    public String getSearchMusicDesc() {
        return searchMusicDesc;
    }

    public String getSearchMusicUrl() {
        return searchMusicUrl;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public List<Service> getServiceList() {
        return serviceList;
    }

    /**
     * Null-safe size that yields 0 for a missing serviceList as well as for an empty one.
     */
    public int getServiceListSize() {
        return serviceList == null ? 0 : serviceList.size();
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getVideoLicence() {
        return videoLicence;
    }

    public String getWssIpUrl() {
        return wssIpUrl;
    }
}
