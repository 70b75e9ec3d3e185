/*
 * Declares the content operations: load, refresh, cancel, delete, like, share and a flag setter,
 * each taking its arguments and a LoadCallback that receives the outcome. The numbered Filtered
 * variants grow one positional string argument at a time. Callers pick the overload that matches
 * how many filters they have.
 */
package com.app.api;

import lib.net.request.ApiRequest.LoadCallback;

public interface ContentApi {

    void loadContent(LoadCallback callback);

    void loadContentByType(String channelType, LoadCallback callback);

    void loadContentByTypeAndKeyword(String channelType, String search, LoadCallback callback);

    /**
     * Filtered3 through Filtered7 each append one more string after the previous variant's
     * arguments, keeping channelType, search and menu at the front. All are Strings, so the
     * compiler cannot catch two arguments passed in the wrong order.
     */
    void loadContentFiltered3(String channelType, String search, String menu, LoadCallback callback);

    void loadContentFiltered4(String channelType, String search, String menu, String row, LoadCallback callback);

    void loadContentFiltered5(String channelType, String search, String menu, String row, String extra, LoadCallback callback);

    void loadContentFiltered6(String channelType, String search, String menu, String row, String extra, String extra2, LoadCallback callback);

    void loadContentFiltered7(String channelType, String search, String menu, String row, String extra, String extra2, String extra3, LoadCallback callback);

    void refreshContent(LoadCallback callback);

    void refreshContentByType(String channelType, LoadCallback callback);

    void cancelContent(LoadCallback callback);

    void cancelContentByType(String channelType, LoadCallback callback);

    /**
     * Unlike refreshContentFiltered2, the second string here is named type, not extra.
     */
    void cancelContentFiltered2(String channelType, String type, LoadCallback callback);

    void deleteContent(String channelType, LoadCallback callback);

    void deleteContentFiltered2(String channelType, String type, LoadCallback callback);

    void refreshContentFiltered4(String channelType, String search, String menu, String row, LoadCallback callback);

    void likeContent(String id, LoadCallback callback);

    void refreshContentFiltered5(String channelType, String search, String menu, String row, String extra, LoadCallback callback);

    /**
     * The only method here that takes a boolean. The others pass every argument as a String.
     */
    void setContentFlag(boolean isRefresh, LoadCallback callback);

    void shareContent(String type, LoadCallback callback);

    void refreshContentFiltered2(String channelType, String extra, LoadCallback callback);
}
