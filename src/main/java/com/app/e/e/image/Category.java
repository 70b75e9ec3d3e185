package com.app.e.e.image;

import java.util.ArrayList;
import java.util.List;

/**
 * One image folder of the picker: name is the folder name, description its path, track the cover
 * (the newest image), and tracks the images in it.
 */
public class Category {

    private String name;
    private String description;
    private Track track;
    private List<Track> tracks = new ArrayList<>();

    public Category() {
    }

    public Category(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public int getTrackCount() {
        return tracks.size();
    }
}
