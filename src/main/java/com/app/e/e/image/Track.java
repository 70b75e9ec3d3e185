package com.app.e.e.image;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the picker. trackId is the file path, title the file name, duration the file size in
 * bytes and coverUri the content uri shown in the grid; favorite marks it as selected. Parcelable so a
 * picked list can travel in an Intent ("extra_image_list") and in saved state.
 */
public class Track implements Parcelable {

    private String trackId;
    private String title;
    private long duration;
    private Uri coverUri;
    private boolean favorite;

    public Track() {
    }

    protected Track(Parcel in) {
        trackId = in.readString();
        title = in.readString();
        duration = in.readLong();
        coverUri = in.readParcelable(Uri.class.getClassLoader());
        favorite = in.readByte() != 0;
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(Uri coverUri) {
        this.coverUri = coverUri;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trackId);
        dest.writeString(title);
        dest.writeLong(duration);
        dest.writeParcelable(coverUri, flags);
        dest.writeByte((byte) (favorite ? 1 : 0));
    }
}
