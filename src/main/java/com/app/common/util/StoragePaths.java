/*
 * Holds app-wide constants: directory paths under the app's external files directory, built once
 * when the class loads, plus mutable numeric settings for retries, page size and a duration cap in
 * seconds.
 */
package com.app.common.util;

import com.app.MyApplication;

import java.io.File;

public class StoragePaths {
    /**
     * Evaluated at class load, so MyApplication's instance must already exist. getExternalFilesDir
     * returning null, for example when shared storage is unavailable, would throw here and fail
     * every later path constant.
     */
    public static final String rootDir = MyApplication.getInstance().getExternalFilesDir(null).getAbsolutePath();
    public static final String cropDir = rootDir + File.separator + "crop";
    public static final String imagePickerDir = rootDir + File.separator + "imagepicker";
    public static final String compressedDir = rootDir + File.separator + "compressed";
    public static final String localVideoThumbDir = rootDir + File.separator + "local_video_thumbnails";
    public static final String recordDir = rootDir + File.separator + "record";
    public static final String clipDir = rootDir + File.separator + "clip";
    public static int retryCount = 5;
    public static int pageSize = 20;
    public static int maxDurationSeconds = 300;
}
