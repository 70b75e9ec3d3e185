package com.app.event;

/**
 * Posted to make the music tab reload all its sections.
 */
public class MusicHomeRefreshEvent {
}
