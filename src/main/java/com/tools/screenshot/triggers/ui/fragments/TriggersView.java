/*
 * Contract for the triggers screen, used by the presenter and its dialog and ad listeners. It
 * covers service start and stop outcomes, removal of the missing-triggers message, and native-ad
 * rendering, removal and fallback loading.
 */
package com.tools.screenshot.triggers.ui.fragments;

import ab.ads.GenericNativeAd;

import android.support.annotation.NonNull;

interface TriggersView {
    void onScreenshotServiceStarted();

    void onScreenshotServiceStartFailed();

    void onScreenshotServiceStopped();

    void onScreenshotServiceStopFailed();

    void removeMissingTriggersMessage();

    void showNoAppFoundToViewWebPageMessage();

    void onOverlayButtonTriggerEnabled();

    void onOverlayButtonTriggerDisabled();

    void removeNativeAd();

    void loadNativeExpressAd();

    void render(@NonNull GenericNativeAd nativeAd);

}
