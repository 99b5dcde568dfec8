/*
 * Parcelable holder for a video File plus duration, width and height. An instance is built from a
 * file and filled in through setters, or rebuilt from a Parcel by CREATOR. writeToParcel and the
 * Parcel constructor must agree on field order. Only the file takes part in equals and hashCode.
 */
package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A video file with the metadata read from it. The duration is in milliseconds.
 */
public class Video implements Parcelable {

    /**
     * Rebuilds a Video from the values written by writeToParcel.
     */
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * Non-final because setFile can replace it; since equals and hashCode read it, changing it
     * while the video is a key in a hashed set or map leaves that entry unreachable.
     */
    private File file;
    private int duration;
    private int width;
    private int height;

    public Video(File file) {
        this.file = file;
    }

    /**
     * Reads the path first, then duration, width and height. The order must match writeToParcel.
     */
    protected Video(Parcel in) {
        // The string read must be non-null, since new File(null) throws a NullPointerException;
        // writeToParcel always writes a path, so a parcel it wrote has one.
        this(new File(in.readString()));
        this.duration = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Two videos are the same when they are the same file, so a reloaded list keeps its rows.
     */
    @Override public boolean equals(Object o) {
        return o instanceof Video && file.equals(((Video) o).file);
    }

    @Override public int hashCode() {
        return file.hashCode();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Written as the absolute path, so a File made from a relative path comes back absolute
        // after a round trip.
        dest.writeString(file.getAbsolutePath());
        dest.writeInt(duration);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
