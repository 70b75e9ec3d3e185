/*
 * Declares generic requests that differ mainly in how many positional keys they carry and in their
 * order. Each one answers through a LoadCallback. Ids are ints in some methods and Strings in
 * others, so callers must match the overload.
 */
package com.app.api;

import lib.net.request.ApiRequest.LoadCallback;

public interface RequestApi {

    void requestDefault(LoadCallback callback);

    /**
     * Page size comes before page index here, so a call for the third page of 20 is
     * requestPage(20, 3, cb) if the index is one-based.
     */
    void requestPage(int pageSize, int pageIndex, LoadCallback callback);

    void requestByString(String action, LoadCallback callback);

    void requestByIdType(int id, String type, LoadCallback callback);

    void requestByIdTwoKeys(int id, String key1, String key2, LoadCallback callback);

    /**
     * The sort and filter strings come before the paging ints here. requestPageWithFilters uses
     * the opposite order.
     */
    void requestPagedFiltered(String sort, String filter, int pageSize, int pageIndex, LoadCallback callback);

    void requestPagedFilteredExtra(String sort, String filter, int pageSize, int pageIndex, String extra, LoadCallback callback);

    void requestTwoKeys(String sort, String filter, LoadCallback callback);

    /**
     * Paging ints come first here and the three filters follow, the reverse of requestPagedThree.
     */
    void requestPageWithFilters(int pageSize, int pageIndex, String filter1, String filter2, String filter3, LoadCallback callback);

    void requestPagedThree(String filter1, String filter2, String filter3, int pageSize, int pageIndex, LoadCallback callback);

    void requestFourKeys(String filter1, String filter2, String filter3, String filter4, LoadCallback callback);

    void requestEightKeys(String filter1, String filter2, String filter3, String filter4, String filter5, String filter6, String filter7, String filter8, LoadCallback callback);

    void requestRefresh(LoadCallback callback);

    void requestRefreshByString(String id, LoadCallback callback);

    void requestRefreshTwoKeys(String id, String action, LoadCallback callback);

    void requestCancel(String id, LoadCallback callback);

    void requestDelete(String id, LoadCallback callback);

    void requestThreeKeys(String filter1, String filter2, String filter3, LoadCallback callback);

    void requestLike(String id, LoadCallback callback);
}
