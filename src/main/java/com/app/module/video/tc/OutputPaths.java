package com.app.module.video.tc;

import com.app.common.util.StoragePaths;

import java.io.File;

/**
 * New file paths for what the recorder and the editor write. Each call gives a unique name, and
 * the directory is created if needed.
 */
public class OutputPaths {

    /** A cover chosen from the video's frames. */
    public static String getImagePath() {
        return newPath(StoragePaths.localVideoThumbDir, "cover_", ".jpg");
    }

    /** The output of the clip screen. */
    public static String getVideoPath() {
        return newPath(StoragePaths.clipDir, "clip_", ".mp4");
    }

    /** The output of the recorder; its cover goes next to it with ".jpg". */
    public static String getTempVideoPath() {
        return newPath(StoragePaths.recordDir, "record_", ".mp4");
    }

    private static String newPath(String dirPath, String prefix, String suffix) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + suffix).getAbsolutePath();
    }
}
