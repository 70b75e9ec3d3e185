/*
 * Holds a video region's position, size and rotation. Only width has a setter; the other values
 * are set by the five-argument constructor, and the empty constructor leaves all of them 0.
 */
package com.app.video.local;

public class VideoDimens {
    private int x;
    private int y;
    private int width;
    private int height;
    private int rotation;

    public VideoDimens() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getY() {
        return this.y;
    }

    public int getHeight() {
        return this.height;
    }

    public int getX() {
        return this.x;
    }

    public int getWidth() {
        return this.width;
    }

    public int getRotation() {
        return this.rotation;
    }

    public VideoDimens(int x, int y, int width, int height, int rotation) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
