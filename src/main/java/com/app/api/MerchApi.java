/*
 * Declares a single favorite toggle request that carries an extra caller tag.
 */
package com.app.api;

import lib.net.request.ApiRequest.LoadCallback;

public interface MerchApi {

    void toggleFavorite(String merchid, String userid, String zhiboid, String isfavorite, Object tag, LoadCallback callback);
}
