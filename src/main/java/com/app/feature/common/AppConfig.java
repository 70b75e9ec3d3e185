package com.app.feature.common;

/**
 * Settings the server hands out at run time. The record limits are in seconds: SmallVideoListFragment
 * writes them from SmallVideo.CheckMerch (leasttime / longtime) before opening the recorder, and
 * VideoRecordFragment reads them. The defaults hold when the recorder is opened another way (from
 * the BGM screens).
 */
public class AppConfig {
    public static int minRecordSeconds = 5;
    public static int maxRecordSeconds = 60;
}
