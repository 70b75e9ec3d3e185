/*
 * Sends the course requests: course lists, lector lists, section detail and comment creation. Each
 * method fills a HashMap with only the non-empty string arguments plus any paging values. It
 * builds an ApiRequest for the named action with the class the reply should be parsed into, then
 * prepares and executes it. Results arrive asynchronously through the caller's callback.
 */
package com.app.api.impl;

import android.text.TextUtils;

import com.app.api.CourseApi;
import com.app.model.Course;
import com.app.model.Lector;
import com.app.model.SectionDetail;
import com.app.model.SimpleResponse;

import java.util.HashMap;
import java.util.Map;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.LoadCallback;

public class CourseApiImpl implements CourseApi {

    @Override
    public void getCourseList(String type, String userid, String cateID, int page, int pagesize, LoadCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // type, userid and cateID are independent filters. Any null or empty one is left out, so
        // passing only cateID "5" sends cateId, page and pagesize.
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        if (!TextUtils.isEmpty(userid))
            map.put("userid", userid);
        if (!TextUtils.isEmpty(cateID))
            map.put("cateId", cateID);
        // String concatenation gives the decimal text of the int, so page 1 is sent as "1". Both
        // paging keys are always present.
        map.put("page", "" + page);
        map.put("pagesize", "" + pagesize);
        ApiRequest request = ApiRequest.create("Course.GetCourseList", map, Course.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getLectorList(String type, int page, int pagesize, LoadCallback callback) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        map.put("page", "" + page);
        map.put("pagesize", "" + pagesize);
        // This list is fetched from the Lector action, not a Course action, and is parsed into
        // Lector.ResponseList.
        ApiRequest request = ApiRequest.create("Lector.GetLectorList", map, Lector.ResponseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getSectionDetail(String sectionId, LoadCallback callback) {
        //Course.GetSectionDetail
        Map<String, Object> map = new HashMap<>();
        // With a null or empty sectionId the request still goes out, with no parameters at all.
        if (!TextUtils.isEmpty(sectionId))
            map.put("sectionId", sectionId);
        ApiRequest request = ApiRequest.create("Course.GetSectionDetail", map, SectionDetail.Response.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void createComment(String sectionId, String content, String commentId, String replyId, LoadCallback callback) {
        //Course.CreateComment
        Map<String, Object> map = new HashMap<>();
        // Each of the four fields is added only when non-empty. With sectionId "7" and content
        // "hi" and no ids, only sectionId and content are sent.
        if (!TextUtils.isEmpty(sectionId))
            map.put("sectionId", sectionId);
        if (!TextUtils.isEmpty(content))
            map.put("content", content);
        if (!TextUtils.isEmpty(commentId))
            map.put("commentId", commentId);
        if (!TextUtils.isEmpty(replyId))
            map.put("replyId", replyId);
        // A comment reply is parsed as a SimpleResponse, so the callback receives no comment data
        // back.
        ApiRequest request = ApiRequest.create("Course.CreateComment", map, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }
}
