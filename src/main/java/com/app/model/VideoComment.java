/*
 * Holds one comment on a video as Gson parses it from JSON, plus the wrappers a comment-list
 * response arrives in. A comment can carry its child replies in commentList. Info wraps a page of
 * top-level comments with a total, while Response and ResponseOne wrap these in BaseResponse and
 * BaseData. The setters for like state, like count, reply expansion and Info's total call
 * notifyPropertyChanged so bound views refresh, and the other setters change their field silently.
 * Numeric server values are stored as strings and converted on demand, falling back to 0 when they
 * don't parse.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评论
 *
 */
public class VideoComment extends BaseObservable {

    private String merchid;
    private String headimgurl;
    private String nickname;
    private String content;
    private String reply_nickname;
    private long id;
    private String uid;
    private String createtime;
    private String reply_total;
    private String isself;
    private String likes;//总点赞数量
    private String is_likes;//是否点赞
    /**
     * Child replies; may be null when the server sends none, which getCommentSize reports as a
     * size of 0.
     */
    private List<VideoComment> commentList;//子评论
    /**
     * UI state for whether the child replies are expanded; only setShowComment notifies bound
     * views when it changes.
     */
    private boolean mShowComment;//是否显示子评论
    /**
     * Gson fills this field from the JSON key videoId instead of the field name; mParentId below
     * maps to parent_id the same way.
     */
    @SerializedName(value = "videoId")
    private String mVideoId;
    @SerializedName(value = "parent_id")
    private String mParentId;
    /**
     * Gson skips transient fields, so this id is never read from or written to JSON and only holds
     * what setToCommentId puts in locally.
     */
    private transient String mToCommentId;//来自哪条评论id,不需要解析

    public List<VideoComment> getCommentList() {
        return commentList;
    }

    public int getCommentSize() {
        return commentList == null ? 0 : commentList.size();
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Parses createtime as a long; a null or non-numeric value is caught, its stack trace printed
     * and 0 returned, e.g. "12345" gives 12345 while "" or "abc" gives 0.
     */
    public long getCreatetimeLong (){
        long time = 0;
        try{
            time = Long.parseLong(createtime);
        }catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public long getId() {
        return id;
    }

    public String getIs_likes() {
        return is_likes;
    }

    public String getIsself() {
        return isself;
    }

    public String getLikes() {
        return likes;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParentId() {
        return mParentId;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getReply_total() {
        return reply_total;
    }

    public String getToCommentId() {
        return mToCommentId;
    }

    public String getUid() {
        return uid;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public boolean isShowComment() {
        return mShowComment;
    }

    public void setCommentList(List<VideoComment> commentList) {
        this.commentList = commentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Unlike most setters here, this notifies data-binding observers so a bound like indicator
     * updates as soon as the flag changes.
     */
    public void setIs_likes(String is_likes) {
        this.is_likes = is_likes;
        notifyPropertyChanged(38);
    }

    public void setIsself(String isself) {
        this.isself = isself;
    }

    /**
     * Notifies observers so a bound like count redraws after a local change without reloading the
     * comment.
     */
    public void setLikes(String likes) {
        this.likes = likes;
        notifyPropertyChanged(45);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public void setReply_total(String reply_total) {
        this.reply_total = reply_total;
    }

    /**
     * Notifies observers so bound views can show or hide the reply list when this flag flips.
     */
    public void setShowComment(boolean showComment) {
        mShowComment = showComment;
        notifyPropertyChanged(80);
    }

    public void setToCommentId(String toCommentId) {
        mToCommentId = toCommentId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    /**
     * One page of comments: total is the top-level comment count, list holds the comments in this
     * page, and count and endid are passed through as the server sent them.
     */
    public static class Info extends BaseObservable {

        private String total;
        private String count;
        private String endid;
        private List<VideoComment> list;

        public int getCommentSize() {
            return list == null ? 0 : list.size();
        }

        public String getCount() {
            return count;
        }

        public String getEndid() {
            return endid;
        }

        /**
         * 一级评论数
         */
        public int getInfoCommentNum(){
            // Converts total to an int; a null or non-numeric total prints a stack trace and
            // yields 0, so a missing total looks the same as a count of zero.
            int commentNum  = 0;
            try{
                commentNum = Integer.parseInt(total);
            }catch (Exception e){
                e.printStackTrace();
            }
            return commentNum;
        }

        public List<VideoComment> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Notifies observers so a bound comment total updates when it is changed locally.
         */
        public void setTotal(String total) {
            this.total = total;
            notifyPropertyChanged(90);
        }
    }

    /**
     * Walks BaseResponse to BaseData to Info; getCommentSize and getInfoCommentNum return 0 and
     * getDataMessage returns an empty string when data or info is missing.
     */
    public static class Response extends BaseResponse<BaseData<Info>>{
        public int getCommentSize() {
            int commentSize = 0;
            BaseData<Info> data = getData();
            if (data != null && data.getInfo() != null) {
                commentSize = data.getInfo().getCommentSize();
            }
            return commentSize;
        }

        /**
         * Dereferences data and info without null checks, so call it only when both are present,
         * e.g. after getCommentSize() has returned more than 0.
         */
        public List<VideoComment> getComments() {
            return getData().getInfo().getList();
        }

        /**
         * Returns the message held in BaseData, or an empty string when data is null; a null
         * message inside data is returned as null.
         */
        public String getDataMessage() {
            String msg = "";
            BaseData<Info> data = getData();
            if (data != null){
                msg = data.getMsg();
            }
            return msg;
        }

        public int getInfoCommentNum(){
            int commentNum = 0;
            BaseData<Info> data = getData();
            if (data != null && data.getInfo() != null){
                commentNum = data.getInfo().getInfoCommentNum();
            }
            return commentNum;
        }
    }

    /**
     * 针对单品评论的查询
     */
    public static class ResponseOne extends BaseResponse<BaseData<VideoComment>>{

    }

}
