package com.app.module.video.tc;

import com.app.module.video.videotimeline.TimelineController;

/**
 * Implemented by the screen that owns the timeline, so a VideoCutterFragment it hosts can put its
 * range on it.
 */
public interface TimelineProvider {
    TimelineController getTimelineView();
}
