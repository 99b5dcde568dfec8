/*
 * Callbacks the presenter makes into the player screen: a saved frame, video view setup, progress
 * display, the title and a failed load.
 */
package com.tools.screenshot.ui.player;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * The player screen, as its presenter sees it.
 */
interface VideoPlayerView {
    void onFrameSaved(@NonNull File imageFile);

    void prepareVideoView();

    void showHideProgressBar(boolean show);

    void updateTitle(@NonNull CharSequence title);

    void onLoadingVideoFailed();
}
