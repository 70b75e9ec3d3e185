/*
 * Lists local videos from the MediaStore, newest first, through a lazily created shared instance;
 * every getVideos call runs a fresh query and nothing is cached.
 */
package com.app.module.video.tc;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.MyApplication;
import com.app.video.local.LocalVideoInfo;

import java.util.ArrayList;

/**
 * The device's videos, from the media store, newest first.
 */
public class VideoListManager {
    private static VideoListManager instance;

    public static synchronized VideoListManager getInstance() {
        if (instance == null) {
            instance = new VideoListManager();
        }
        return instance;
    }

    public ArrayList<LocalVideoInfo> getVideos() {
        ArrayList<LocalVideoInfo> videos = new ArrayList<>();
        ContentResolver resolver = MyApplication.getInstance().getContentResolver();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The cursor reads below take these columns by position, so their order here must stay id,
        // path, name, duration.
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = resolver.query(collection, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // ContentResolver.query can return null; the list then comes back empty, and
            // try-with-resources skips closing a null resource.
            if (cursor == null) {
                return videos;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                LocalVideoInfo info = new LocalVideoInfo();
                info.setFilePath(cursor.getString(1));
                info.setFileName(cursor.getString(2));
                info.setDuration(cursor.getLong(3));
                // The content URI is built from the row id; for example, id 42 gives the
                // collection URI ending in /42.
                info.setUri(ContentUris.withAppendedId(collection, id));
                videos.add(info);
            }
        }
        return videos;
    }
}
