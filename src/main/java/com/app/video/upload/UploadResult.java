/*
 * Plain mutable holder for an upload outcome, given to UploadCallback.onFinished.
 */
package com.app.video.upload;

public final class UploadResult {
    public int code;    //返回码
    public String taskId;   //任务id
    public String message;    //错误信息
    public String path;
    public String data;
}
