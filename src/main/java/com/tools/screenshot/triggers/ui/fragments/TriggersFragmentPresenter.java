/*
 * Holds the triggers screen's injected services and preferences, and relays screenshot-service
 * start and stop outcomes to the view and to analytics. The view is held only weakly, so each
 * callback looks it up first and does nothing once it has been collected. The fields are
 * package-visible so that the injector, the dialog listener and the ad listener read and write
 * them directly. The injected fields stay null until injection runs after construction.
 */
package com.tools.screenshot.triggers.ui.fragments;

import ab.ads.GenericNativeAd;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.SizeUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

public class TriggersFragmentPresenter implements ScreenshotManager.Listener {

    /**
     * Weak, so the presenter does not keep the view alive; get() returns null once the view has
     * been collected.
     */
    final WeakReference<TriggersView> viewRef;

    @Inject ScreenshotManager screenshotManager;
    @Inject ButtonsComboPreference buttonsComboPreference;
    @Inject OverlayButtonPreference overlayButtonPreference;
    @Inject NotificationPreference notificationPreference;
    @Inject HideNotificationIconPreference hideNotificationIconPreference;
    @Inject ShakePreference shakePreference;
    @Inject ShakeForcePreference shakeForcePreference;
    @Inject OverlayButtonSizePreference overlayButtonSizePreference;
    @Inject OverlayButtonOpacityPreference overlayButtonOpacityPreference;
    @Inject Analytics analytics;
    @Inject @Named("ROOT_STATUS") boolean isRooted;
    @Inject SharedPreferences sharedPreferences;
    @Inject @Nullable @Named("AD_TRIGGERS") GenericNativeAd nativeAd;
    @Inject @Named("RECORD_STATUS") boolean canRecord;

    /**
     * The injector does not assign this field, so it must be set before
     * DontShowMissingTriggersListener runs, because that listener calls set on it.
     */
    BoolPreference dontShowMissingTriggersPreference;

    TriggersFragmentPresenter(@NonNull TriggersView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onStart(boolean status) {
        TriggersView view = viewRef.get();
        if (view != null) {
            // A true status counts as a successful start: the view shows success and analytics
            // logs a start with the "triggers_fragment" source. False takes the failure branch for
            // both.
            if (status) {
                view.onScreenshotServiceStarted();
                analytics.logServiceStarted("triggers_fragment");
            } else {
                view.onScreenshotServiceStartFailed();
                analytics.logServiceStartFailed("triggers_fragment");
            }
        }
    }

    @Override
    public void onStop(boolean status) {
        TriggersView view = viewRef.get();
        if (view != null) {
            // Same pattern as onStart: true reports a successful stop, and false reports a failed
            // one, to both the view and analytics.
            if (status) {
                view.onScreenshotServiceStopped();
                analytics.logServiceStopped("triggers_fragment");
            } else {
                view.onScreenshotServiceStopFailed();
                analytics.logServiceStopFailed("triggers_fragment");
            }
        }
    }

    final boolean isServiceRunning() {
        return screenshotManager.isRunning();
    }

    /**
     * Opens a fixed tutorial video page through IntentUtils; it is static because it needs only
     * the context.
     */
    static void openTutorialVideo(@NonNull Context context) {
        IntentUtils.viewWebPage(context, "https://youtu.be/krvT85kYHY8");
    }

    final boolean isButtonsComboEnabled() {
        return buttonsComboPreference.get();
    }

    final boolean isOverlayButtonEnabled() {
        return overlayButtonPreference.get();
    }

    /**
     * Converts the stored size from dp to pixels for the given context. The int cast drops the
     * fraction, so a conversion result of 52.5 gives 52.
     */
    final int getOverlayButtonSizePx(@NonNull Context context) {
        return (int) SizeUtils.convertDpToPixel(overlayButtonSizePreference.getInDp(), context);
    }

    final boolean isNotificationEnabled() {
        return notificationPreference.get();
    }

    final boolean isShakeEnabled() {
        return shakePreference.get();
    }

}
