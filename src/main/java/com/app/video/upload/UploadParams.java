package com.app.video.upload;

public final class UploadParams {
    public String url;      //上传接口
    public String title;    //视频标题
    public String coverPath;    //视频封面
    public String tag;      //视频标签
    /**
     * By default uploads wait for Wi-Fi and are not silent.
     */
    public boolean wifiOnly = true; //wifi下进行
    public boolean silent = false;  //静默上传
}
