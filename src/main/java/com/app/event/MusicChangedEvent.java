package com.app.event;

/**
 * Posted when music has been bought or its state changed, so the music tab reloads its list.
 */
public class MusicChangedEvent {
}
