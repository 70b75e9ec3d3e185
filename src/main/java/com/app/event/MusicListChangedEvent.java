package com.app.event;

/**
 * Posted when the music list changed, so the music tab reloads it.
 */
public class MusicListChangedEvent {
}
