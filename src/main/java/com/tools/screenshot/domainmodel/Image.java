package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * An image file that can be marked as favorite.
 */
public class Image extends File implements Parcelable {

    /**
     * Rebuilds an Image from the path and flag written by writeToParcel.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override public Image[] newArray(int size) {
            return new Image[size];
        }
    };
    /**
     * Boxed, but every assignment gives it a non-null value, so isFavorite never unboxes null.
     * Equality is inherited from File and compares paths only, so this flag is ignored.
     */
    private Boolean favorite = false;

    public Image(String path) {
        super(path);
    }

    public Image(String dir, String path) {
        super(dir, path);
    }

    /**
     * Reads the path string first, then the flag byte. The order must match writeToParcel.
     */
    protected Image(Parcel in) {
        this(in.readString());
        this.favorite = in.readByte() == 1;
    }

    /**
     * Stores the absolute path, so a relative File becomes absolute.
     */
    public Image(File file) {
        this(file.getAbsolutePath());
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Sets the flag that identifies the image as favorite.
     * @param value - if {@code true} - the image will be marked as favorite, else - will be
     *              unmarked as favorite
     */
    public void setIsFavorite(boolean value) {
        this.favorite = value;
    }

    @Override public String toString() {
        return String.format("Image=[file=%s fav=%b]", getAbsolutePath(), favorite);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeByte((byte) (favorite ? 1 : 0));
    }
}
