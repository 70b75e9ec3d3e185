package com.app.video.upload;

/**
 * 上传文件进度提示
 */
public interface UploadCallback {
    /**
     * Note the order: total comes before uploaded.
     */
    void onProgress(long total, long uploaded);

    void onFinished(UploadResult result);
}
