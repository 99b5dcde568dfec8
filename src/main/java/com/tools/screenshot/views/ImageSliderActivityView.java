/*
 * Operations a presenter can call on the full-screen slider: on top of the image-loading
 * callbacks, it removes and adds single images, reports renames, shows URI lookup progress and
 * hands prepared intents to share, set-as or open-with.
 */
package com.tools.screenshot.views;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;

import java.io.File;

/**
 * The full-screen image slider, as its presenter and URI actions see it.
 */
public interface ImageSliderActivityView extends LoadImagesView {
    void remove(@NonNull Image image);

    void addNewImage(@NonNull Image image);

    void onFileRenamed(@NonNull File from, @NonNull File to, boolean success);

    void showFetchingUriProgressDialog();

    void hideFetchingUriProgressDialog();

    void showUriNotFoundMessage();

    void share(Intent intent);

    void setAs(Intent intent);

    void openWith(Intent intent);
}
