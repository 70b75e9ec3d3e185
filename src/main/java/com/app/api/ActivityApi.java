/*
 * Declares the activity list and category list requests, each reporting its outcome asynchronously
 * through a LoadCallback.
 */
package com.app.api;

import lib.net.request.ApiRequest.LoadCallback;

public interface ActivityApi {

    void getActivityList(String type, String cateID, int page, int pagesize, LoadCallback callback);

    void getCateList(String type, LoadCallback callback);
}
