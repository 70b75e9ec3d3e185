/*
 * Models one message between H5 page script and the Android side: an integer type, compared
 * against the TYPE_ constants, selects the action, and a nested Params object carries its
 * arguments such as token, ids, share id, url and display flags. Only token, id, courseId and the
 * white, reload and fullScreen flags can be set here; the other Params fields can only be read.
 * setType, setParams, setToken and setId return their own object, so a reply can be built in one
 * chained expression.
 */
package com.app.model;

/**
 * js与android交互
 **/
public class JsAndroid {

    /**
     * 调用h5方的token
     **/
    public static final int TYPE_CALL_H5_TOKEN = 0;

    /**
     * 分享
     **/
    public static final int TYPE_SHARE = 1;

    /**
     * 跳转原生
     **/
    public static final int TYPE_NATIVE = 0;

    /**
     * 返回栏目券页
     **/
    public static final int TYPE_FINISH = 2;

    /**
     * h5发起支付login返回的playid
     **/
    public static final int TYPE_CALL_H5_PLAYID = 3;

    /**
     * h5设置状态栏亮或暗
     **/
    public static final int TYPE_SET_STATUS_LIGHT = 3;

    /**
     * h5四合一
     **/
    public static final int TYPE_FOUR = 4;

    /**
     * 专辑详情
     **/
    public static final int TYPE_ALBUM = 7;

    /**
     * 跳转外链
     **/
    public static final int TYPE_EXTERNAL_URL = 8;

    /**
     * 类别
     **/
    private int type;

    /** 参数 **/
    private Params params;

    /**
     * Argument bag for one message. Which fields matter depends on the outer type; unset strings
     * stay null and unset booleans stay false.
     */
    public static class Params {

        /** h5接口 **/
        private String path;

        /** h5接口入参 **/
        private String token;

        /** id **/
        private String id;

        /** 分享id **/
        private String shareid;

        /** 资源id **/
        private String courseId;

        /** 类别 **/
        private String type;

        /** 状态栏灰暗切换 **/
        private boolean white;

        /** 返回首页刷新数据 **/
        private boolean reload;

        /** 设置是否全屏显示 **/
        private boolean fullScreen;

        /** 返回的数据 **/
        private String data;

        /** 跳转路径 **/
        private String url;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public String getData() {
            return data;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getShareid() {
            return shareid;
        }

        public String getType() {
            return type;
        }

        public boolean isWhite() {
            return white;
        }

        public boolean isReload() {
            return reload;
        }

        public String getPath() {
            return path;
        }

        /**
         * Returns this Params, so new Params().setToken(t).setId(i) chains. setWhite, setReload
         * and setFullScreen return void and end a chain.
         */
        public Params setToken(String token) {
            this.token = token;
            return this;
        }

        public Params setId(String id) {
            this.id = id;
            return this;
        }

        public void setWhite(boolean white) {
            this.white = white;
        }

        public void setReload(boolean reload) {
            this.reload = reload;
        }

        public String getUrl() {
            return url;
        }
    }

    public Params getParams() {
        return params;
    }

    /**
     * Returns this message for chaining with setType; a null params is stored as is and comes back
     * from getParams.
     */
    public JsAndroid setParams(Params params) {
        this.params = params;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * No check is made against the TYPE_ constants, so any int is stored as given.
     */
    public JsAndroid setType(int type) {
        this.type = type;
        return this;
    }
}
