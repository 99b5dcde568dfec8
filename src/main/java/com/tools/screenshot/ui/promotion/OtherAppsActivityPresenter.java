/*
 * Logs which of the two paths a tap took, as an open event or an install click, and starts the
 * intent from the caller's context. Both intentsFactory and analytics must be injected before
 * open() runs, or the first call on them throws a NullPointerException.
 */
package com.tools.screenshot.ui.promotion;

import ab.intents.CommonIntentsFactory;

import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.analytics.Analytics;

import javax.inject.Inject;

/**
 * Opens one of the other apps: the app itself when it is installed, its store page otherwise.
 */
public class OtherAppsActivityPresenter {
    @Inject CommonIntentsFactory intentsFactory;
    @Inject Analytics analytics;

    final void open(Context context, String packageId) {
        Intent intent = intentsFactory.openAppOnDevice(packageId);
        if (intent != null) {
            analytics.logOpenEvent("app", packageId);
        } else {
            intent = intentsFactory.openAndroidAppWebPage(packageId);
            // The install click is logged even when no store intent results and nothing is
            // started.
            analytics.logInstallClick(packageId);
        }
        // No store page either when nothing can view it.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
