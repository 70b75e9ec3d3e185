package com.app.feature.event;

/**
 * Posted after a small video was deleted on the server (Merch.DeleteSmallVideo), so lists drop it.
 */
public class VideoDeletedEvent {

    private final String videoId;

    public VideoDeletedEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
