/*
 * Callbacks for an image load: a non-empty list goes to showImages, a result with no images to
 * showNoImagesView, with loading shown in between.
 */
package com.tools.screenshot.views;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.tools.screenshot.domainmodel.Image;

import java.util.List;

/**
 * Receives the outcome of loading images.
 */
public interface LoadImagesView {
    void showImages(@NonNull @Size(min = 1) List<Image> images);

    void showNoImagesView();

    void showLoading();

    void hideLoading();
}
