/*
 * Declares the app-wide requests: tab, banner and navigation icon lists, system configuration,
 * share info, version check, push registration id and message settings. Each one answers through a
 * LoadCallback.
 */
package com.app.api;

import lib.net.request.ApiRequest.LoadCallback;

public interface SystemApi {

    /**
     * The implementation sends appname under the key type.
     */
    void getTabList(String appname, LoadCallback callback);

    void getBannerList(String showtype, LoadCallback callback);

    /**
     * The implementation names this argument showtype and sends it under that key.
     */
    void getNaviconList(String appname, LoadCallback callback);

    void getSystemConfig(LoadCallback callback);

    void getShareInfo(String shareId, String data, LoadCallback callback);

    void getVersion(LoadCallback callback);

    void setRegistrationId(String registrationid, LoadCallback callback);

    /**
     * status is an int. The implementation converts it to a string before sending.
     */
    void updateMessageSettings(String type, int status, LoadCallback callback);
}
