/*
 * Callbacks a presenter uses to drive the screenshots grid: loading state, opening one image,
 * removing a non-empty set of images and appending a new item.
 */
package com.tools.screenshot.views;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.domainmodel.Image;

import java.util.Collection;

/**
 * The screenshots grid, as its presenter sees it.
 */
public interface ImagesFragmentView {
    void showLoading();

    void hideLoading();

    void openImage(@NonNull Image image);

    void remove(@NonNull @Size(min = 1) Collection<Image> images);

    void addNewItem(IItem item);
}
