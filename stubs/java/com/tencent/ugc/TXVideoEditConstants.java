// Stand-in for Tencent UGC SDK's TXVideoEditConstants (com.tencent.ugc): the editor's parameter and
// result holders used with the TXVideoEditer and TXVideoInfoReader stand-ins.
package com.tencent.ugc;

import android.widget.FrameLayout;

public class TXVideoEditConstants {
    public static final int PREVIEW_RENDER_MODE_FILL_SCREEN = 1;
    public static final int PREVIEW_RENDER_MODE_FILL_EDGE = 2;

    public static final int VIDEO_COMPRESSED_360P = 0;
    public static final int VIDEO_COMPRESSED_480P = 1;
    public static final int VIDEO_COMPRESSED_540P = 2;
    public static final int VIDEO_COMPRESSED_720P = 3;

    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    public static final class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }

    public static final class TXSpeed {
        public long startTime;
        public long endTime;
        public int speedLevel;
    }

    public static final class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    /** duration in ms, width and height in pixels. */
    public static final class TXVideoInfo {
        public long duration;
        public int width;
        public int height;
    }
}
