/*
 * Callbacks the presenter and its web clients use to update the screen with progress, page load
 * state and capture results.
 */
package com.tools.screenshot.ui.browser;

import android.content.Intent;
import android.support.annotation.NonNull;

interface BrowserView {
    void updateProgress(final int progress);
    void onPageLoadStarted(boolean captureRequested);
    void onPageLoadFinished(boolean captureRequested);
    void showHideProgressDialog(boolean show);
    void showCaptureFailedMessage();
    void onImageSaved(@NonNull final Intent intent);
}
