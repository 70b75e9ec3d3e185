/*
 * Sends the favorite toggle request for a merch item. Non-empty arguments go into a parameter map,
 * and the caller's tag is attached to the request so it comes back with the result. The request is
 * then prepared and executed, and the answer arrives through the callback.
 */
package com.app.api.impl;

import android.text.TextUtils;

import com.app.api.MerchApi;
import com.app.model.FocusInfo;

import java.util.HashMap;
import java.util.Map;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.LoadCallback;

public class MerchApiImpl implements MerchApi {

    @Override
    public void toggleFavorite(String merchid, String userid, String zhiboid, String isfavorite, Object tag, LoadCallback callback) {
        //Merch.Togglemerch
        Map<String, Object> map = new HashMap<>();
        // All four keys are optional. isfavorite is sent as the caller's string, unchanged.
        if (!TextUtils.isEmpty(merchid))
            map.put("merchid", merchid);
        if (!TextUtils.isEmpty(userid))
            map.put("userid", userid);
        if (!TextUtils.isEmpty(zhiboid))
            map.put("zhiboid", zhiboid);
        if (!TextUtils.isEmpty(isfavorite))
            map.put("isfavorite", isfavorite);

        // Unlike the other calls, this passes the caller's tag into the request. The two other
        // optional slots are given as null.
        ApiRequest request = ApiRequest.createWithTag("Merch.Togglemerch", map, FocusInfo.Response.class, tag, null, callback, null);
        request.prepare();
        request.execute();
    }

}
