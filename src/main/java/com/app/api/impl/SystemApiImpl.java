/*
 * Sends the app-wide requests: tab, banner and navigation icon lists, system settings, share info,
 * version check, push registration and message settings. Each method builds a HashMap of
 * parameters, creates an ApiRequest for the named server action with the reply class, then
 * prepares and executes it. Results come back through the caller's callback. Several methods send
 * an argument under a key that differs from its parameter name.
 */
package com.app.api.impl;

import android.text.TextUtils;

import com.app.api.SystemApi;
import com.app.model.Navigation;
import com.app.model.Share;
import com.app.model.SimpleResponse;
import com.app.model.SystemConfig;
import com.app.model.Tab;
import com.app.model.Version;

import java.util.HashMap;
import java.util.Map;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.LoadCallback;

public class SystemApiImpl implements SystemApi {

    @Override
    public void getTabList(String appname, LoadCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The app name is sent under the key type. When empty, no parameters are sent.
        if (!TextUtils.isEmpty(appname))
            map.put("type", appname);

        ApiRequest request = ApiRequest.create("System.GetTabList", map, Tab.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getBannerList(String showtype, LoadCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Banners and navigation icons share the response class Navigation.ResponseList.
        if (!TextUtils.isEmpty(showtype))
            map.put("showtype", showtype);

        ApiRequest request = ApiRequest.create("Home.GetBannerList", map, Navigation.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void setRegistrationId(String registrationid, LoadCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty id sends the request with no parameters.
        if (!TextUtils.isEmpty(registrationid))
            map.put("registrationid", registrationid);

        ApiRequest request = ApiRequest.create("Home.SetRegistrationid", map, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getNaviconList(String showtype, LoadCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Same key and response class as getBannerList. Only the action name differs.
        if (!TextUtils.isEmpty(showtype))
            map.put("showtype", showtype);

        ApiRequest request = ApiRequest.create("Home.GetNaviconList", map, Navigation.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getSystemConfig(LoadCallback callback) {
//        System.GetSet
        ApiRequest request = ApiRequest.create("System.GetSet", null, SystemConfig.Response.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getShareInfo(String shareid, String data, LoadCallback callback) {
//        Topic.GetShareInfo
        Map<String, Object> map = new HashMap<>();
        // shareid and data are independent. Either may be omitted when empty.
        if (!TextUtils.isEmpty(shareid))
            map.put("shareid", shareid);
        if (!TextUtils.isEmpty(data))
            map.put("data", data);
        ApiRequest request = ApiRequest.create("Topic.GetShareInfo", map, Share.Response.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getVersion(LoadCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Both values are fixed, so every call reports the same terminal and version whatever the
        // caller.
        map.put("ter", "android");
        map.put("ver", "1.0.10.1");
        ApiRequest request = ApiRequest.create("System.GetVersion", map, Version.Response.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void updateMessageSettings(String type, int status, LoadCallback callback) {
//          Msg.UpdateSet
        Map<String, Object> map = new HashMap<>();
        // Unlike the other methods, both keys are always sent without an empty check.
        // String.valueOf turns a null type into the text null.
        map.put("type", String.valueOf(type));
        // The int status is sent as decimal text, so 1 becomes "1".
        map.put("status", String.valueOf(status));
        ApiRequest request = ApiRequest.create("Msg.UpdateSet", map, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }
}
