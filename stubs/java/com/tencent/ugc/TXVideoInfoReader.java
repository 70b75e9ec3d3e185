// Stand-in for Tencent UGC SDK's TXVideoInfoReader (com.tencent.ugc), whose native demuxer does not
// load here: the video's duration and size come from its MP4 header, and a sample frame from the
// platform's MediaMetadataRetriever, or a plain frame of the video's size where that gives none.
package com.tencent.ugc;

import android.graphics.Bitmap;

import com.tencent.liteav.StandInMedia;

public class TXVideoInfoReader {
    private static TXVideoInfoReader instance;

    private TXVideoInfoReader() {
    }

    public static synchronized TXVideoInfoReader getInstance() {
        if (instance == null) {
            instance = new TXVideoInfoReader();
        }
        return instance;
    }

    /** Null when the file is missing or carries no MP4 header. */
    public TXVideoEditConstants.TXVideoInfo getVideoFileInfo(String videoPath) {
        StandInMedia.Info info = StandInMedia.probe(videoPath);
        if (info == null) {
            return null;
        }
        TXVideoEditConstants.TXVideoInfo result = new TXVideoEditConstants.TXVideoInfo();
        result.duration = info.durationMs;
        result.width = info.width;
        result.height = info.height;
        return result;
    }

    /** The frame at timeMs, or null when the file can't be read. */
    public Bitmap getSampleImage(long timeMs, String videoPath) {
        return StandInMedia.frame(videoPath, timeMs);
    }
}
