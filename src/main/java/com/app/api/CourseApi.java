/*
 * Declares the course requests: paged course and lector lists, section detail lookup and comment
 * creation. Each delivers its result through a LoadCallback.
 */
package com.app.api;

import lib.net.request.ApiRequest.LoadCallback;

public interface CourseApi {

    /**
     * page and pagesize are ints. The implementation always sends them as decimal strings.
     */
    void getCourseList(String type, String userid, String cateID, int page, int pagesize, LoadCallback callback);

    void getLectorList(String type, int page, int pagesize, LoadCallback callback);

    void getSectionDetail(String sectionID, LoadCallback callback);

    void createComment(String sectionId, String content, String commentId, String replyId, LoadCallback callback);
}
