/*
 * Reads an added list and a deleted list of images from an intent's extras, lets callers change
 * them through the getters, and writes both back into a new intent. The constructor and toIntent
 * use the same two keys, so a result written by one screen reads back unchanged in its caller.
 */
package com.tools.screenshot.ui.common;

import android.content.Intent;

import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * The images a screen added and deleted, carried back to its caller in the result intent. The
 * lists are live: adding to them changes what toIntent writes.
 */
public class ImageResult {
    private static final String ADDED = "IMAGES_ADDED";
    private static final String DELETED = "IMAGES_DELETED";

    private final ArrayList<Image> added;
    private final ArrayList<Image> deleted;

    public ImageResult(Intent data) {
        ArrayList<Image> addedImages = data.getParcelableArrayListExtra(ADDED);
        ArrayList<Image> deletedImages = data.getParcelableArrayListExtra(DELETED);
        // A missing extra becomes an empty list, so the getters never return null, and an empty
        // Intent gives a result that starts with nothing added or deleted.
        added = addedImages != null ? addedImages : new ArrayList<Image>();
        deleted = deletedImages != null ? deletedImages : new ArrayList<Image>();
    }

    public List<Image> getAdded() {
        return added;
    }

    public List<Image> getDeleted() {
        return deleted;
    }

    /**
     * Writes the current lists, including anything added through the getters since construction.
     */
    public Intent toIntent() {
        return new Intent()
                .putParcelableArrayListExtra(ADDED, added)
                .putParcelableArrayListExtra(DELETED, deleted);
    }
}
