// Stand-in for Tencent UGC SDK's TXRecordCommon (com.tencent.ugc): the recorder's listener types,
// custom config and result, as the app uses them with the TXUGCRecord stand-in.
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {
    public static final int EVT_ID_PAUSE = 1;
    public static final int EVT_CAMERA_CANNOT_USE = 3;
    public static final int EVT_MIC_CANNOT_USE = 4;

    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_IS_IN_RECORDING = -1;
    public static final int START_RECORD_ERR_VIDEO_PATH_IS_EMPTY = -2;
    public static final int START_RECORD_ERR_NOT_INIT = -4;

    public static final int RECORD_RESULT_OK = 0;
    public static final int RECORD_RESULT_OK_LESS_THAN_MINDURATION = 1;
    public static final int RECORD_RESULT_OK_BEYOND_MAXDURATION = 2;
    public static final int RECORD_RESULT_FAILED = -1;

    public static final int VIDEO_RESOLUTION_360_640 = 0;
    public static final int VIDEO_RESOLUTION_540_960 = 1;
    public static final int VIDEO_RESOLUTION_720_1280 = 2;
    public static final int VIDEO_RESOLUTION_1080_1920 = 3;

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public interface ITXBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int errCode);
    }

    public static final class TXUGCCustomConfig {
        public int videoResolution = VIDEO_RESOLUTION_720_1280;
        public int minDuration = 5000;
        public int maxDuration = 60000;
        public int videoBitrate = 1800;
        public boolean isFront = true;
        public boolean needEdit = true;
    }

    public static final class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }
}
