package com.app.video.upload;

/**
 * 上传文件进度提示
 */
public interface UploadCallback {
    /**
     * Bytes sent so far, then the total.
     */
    void onProgress(long uploaded, long total);

    void onFinished(UploadResult result);
}
