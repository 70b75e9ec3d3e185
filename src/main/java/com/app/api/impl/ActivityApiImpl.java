/*
 * Builds the activity list and category list requests, then sends them. Each method puts its
 * non-empty arguments into a key-sorted parameter map. It then creates an ApiRequest naming the
 * server action and the response class, and prepares and executes it. The result reaches the
 * caller only through the callback.
 */
package com.app.api.impl;

import android.text.TextUtils;

import com.app.api.ActivityApi;
import com.app.model.Activit;
import com.app.model.SignupTab;

import java.util.Map;
import java.util.TreeMap;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.LoadCallback;

public class ActivityApiImpl implements ActivityApi {

    @Override
    public void getActivityList(String type, String cateID, int page, int pagesize, LoadCallback callback) {
        //GetActivityList
        Map<String, Object> map = new TreeMap<>();
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out
        // entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        if (!TextUtils.isEmpty(cateID))
            map.put("cateId", cateID);

        // Paging values are always sent, even 0. For example, page 2 and pagesize 10 become "2"
        // and "10".
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));

        // Every request here is prepared and then executed, in that order; keep the sequence when
        // adding calls.
        ApiRequest request = ApiRequest.create("Activity.GetActivityList", map, Activit.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getCateList(String type, LoadCallback callback) {
//        GetCateList
        Map<String, Object> map = new TreeMap<>();
        if (!TextUtils.isEmpty(type))
            map.put("type", type);

        ApiRequest request = ApiRequest.create("Activity.GetCateList", map, SignupTab.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

}
