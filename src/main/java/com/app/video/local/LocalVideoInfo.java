/*
 * Holds what the local video picker knows about one clip: its path, name, thumbnail, duration,
 * content URI, id and selection flag. Only some fields can be read back. fileName and thumbPath
 * have setters only, and fileId and selected appear only in toString.
 */
package com.app.video.local;

import android.net.Uri;

import java.io.Serializable;

/**
 * UI选择界面，视频信息
 */
public class LocalVideoInfo implements Serializable {
    /**
     * Milliseconds, since LocalVideoHolder compares it against limits scaled by 1000.
     */
    private long      duration;
    private String    filePath;
    private String    fileName;
    private String    thumbPath;
    private boolean   selected;
    private int       fileId;
    private Uri       uri;

    /**
     * No member changes selected after this.
     */
    public LocalVideoInfo() {
        selected = false;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getFilePath() {
        return this.filePath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String toString() {
        return "TCVideoFileInfo{fileId=" + this.fileId + ", filePath='" + this.filePath + '\'' + ", fileName='" + this.fileName + '\'' + ", thumbPath='" + this.thumbPath + '\'' + ", isSelected=" + this.selected + ", duration=" + this.duration + '}';
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Uri getUri() {
        return uri;
    }

    public long getDuration() {
        return duration;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
