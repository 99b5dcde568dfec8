/*
 * Foreground service that owns all screenshot triggers for one run. onCreate builds the Dagger
 * component and points the screenshoter and overlay listeners back at this service. Each start
 * intent then goes through onStartCommand, which stores any MediaProjection consent, starts the
 * triggers once and runs the requested action. Captures from any trigger arrive in
 * onScreenshotTaken and go to SettingsApplier. Preference changes and ignore events are routed to
 * the overlay, shake manager, notification or observer, and onDestroy releases the triggers in the
 * reverse of their start order.
 */
package com.tools.screenshot.screenshot;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.EventBusUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Runs the screenshot triggers (overlay button, notification, shake, buttons combo) in the
 * foreground until it is stopped, and hands every screenshot to the after-capture settings.
 * Intents are handled on the main thread in onStartCommand instead of being queued, so the service
 * is not stopped after each one.
 */
public class ScreenshotTriggersService extends IntentService implements Screenshoter.ScreenshotListener,
        TriggerOverlayManager.Listener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * onStartCommand matches these actions with equals. Any other action, or a missing one, only
     * starts the triggers.
     */
    private static final String ACTION_START = "ACTION_START";
    private static final String ACTION_START_PROJECTION = "ACTION_START_PROJECTION";
    private static final String ACTION_CAPTURE = "ACTION_CAPTURE";
    private static final String ACTION_RECORD = "ACTION_RECORD";
    private static final String ACTION_TOGGLE_OVERLAY_TRIGGER = "ACTION_TOGGLE_OVERLAY_TRIGGER";
    private static final String EXTRA_RESULT_DATA = "EXTRA_RESULT_DATA";
    private static final String EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE";
    private static final int NOTIFICATION_ID = 101;

    /**
     * Null without root status, as is triggerOverlayManager, according to ScreenshotModule.
     */
    @Inject @Nullable ShakeTriggerManager triggerManager;
    @Inject @Nullable Screenshoter screenshoter;
    @Inject LatestScreenshotObserver latestScreenshotObserver;
    @Inject SettingsApplier settingsApplier;
    @Inject ScreenshotSettings screenshotSettings;
    @Inject ScreenshotManager screenshotManager;
    @Inject Analytics analytics;
    @Inject ScreenStateReceiver screenStateReceiver;
    @Inject @Nullable TriggerOverlayManager triggerOverlayManager;
    @Inject ScreenshotServiceHolder serviceHolder;

    /**
     * Delays captures. Posted runnables run on the main thread, the same thread as onStartCommand,
     * which writes resultData.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The MediaProjection consent, kept for every capture of this run.
    @Nullable private Intent resultData;
    /**
     * Zero until a projection intent supplies a code. It travels with resultData to the
     * screenshoter and the recorder.
     */
    private int resultCode;
    /**
     * Guards startTriggers and releaseTriggers, so repeated start intents register nothing twice
     * and a release without a start does nothing.
     */
    private boolean triggersStarted;

    public ScreenshotTriggersService() {
        super("ScreenshotTriggersService");
    }

    public static Intent intentStart(Context context) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_START);
    }

    /**
     * Both extras are stored by onStartCommand and kept for the rest of the run.
     */
    public static Intent intentStartProjection(Context context, Intent resultData, int resultCode) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_START_PROJECTION)
                .putExtra(EXTRA_RESULT_DATA, resultData)
                .putExtra(EXTRA_RESULT_CODE, resultCode);
    }

    public static Intent intentCapture(Context context) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_CAPTURE);
    }

    public static Intent intentRecord(Context context) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_RECORD);
    }

    public static Intent intentToggleOverlayTrigger(Context context) {
        return new Intent(context, ScreenshotTriggersService.class).setAction(ACTION_TOGGLE_OVERLAY_TRIGGER);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before the listener assignments below and before any intent arrives,
        // because onStartCommand and startTriggers read the injected fields.
        DaggerScreenshotComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .screenshotModule(new ScreenshotModule(this))
                .build()
                .inject(this);
        if (screenshoter != null) {
            screenshoter.setListener(this);
        }
        if (triggerOverlayManager != null) {
            triggerOverlayManager.listener = this;
        }
        // Lets onIgnoreEvent receive posted IgnoreEvents; onDestroy unregisters.
        EventBusUtils.register(this);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A restart by the system brings no intent: the triggers start again without consent.
        final String action = intent != null ? intent.getAction() : ACTION_START;
        // A later intent without this action keeps the stored consent. A new projection intent
        // overwrites it, and a missing code extra becomes 0.
        if (ACTION_START_PROJECTION.equals(action)) {
            resultData = intent.getParcelableExtra(EXTRA_RESULT_DATA);
            resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, 0);
        }
        // The triggers start before the action runs, so a capture or record intent sent first to a
        // stopped service still brings up the notification and the triggers.
        startTriggers();
        if (ACTION_CAPTURE.equals(action)) {
            takeScreenshot("notification");
        } else if (ACTION_RECORD.equals(action)) {
            record("notification");
        } else if (ACTION_TOGGLE_OVERLAY_TRIGGER.equals(action) && triggerOverlayManager != null) {
            // The preference listener attaches or removes the button.
            triggerOverlayManager.buttonPref.set(!triggerOverlayManager.buttonPref.get());
            analytics.logToggleOverlayTriggerEvent();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which leads to
        // the null-intent restart handled above.
        return START_STICKY;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Not used: onStartCommand handles every intent.
    }

    @Override
    public void onDestroy() {
        // The triggers are released before leaving the bus and the foreground.
        // stopForeground(true) also removes the notification.
        releaseTriggers();
        EventBusUtils.unregister(this);
        stopForeground(true);
        super.onDestroy();
    }

    private void startTriggers() {
        // onStartCommand calls this for every intent, so repeat calls return here.
        if (triggersStarted) {
            return;
        }
        triggersStarted = true;
        showServiceNotification();
        if (triggerManager != null) {
            triggerManager.resume();
        }
        latestScreenshotObserver.start();
        if (triggerOverlayManager != null) {
            triggerOverlayManager.attach();
        }
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Registered at run time, so screen on/off broadcasts reach the receiver only between
        // startTriggers and releaseTriggers.
        registerReceiver(screenStateReceiver, filter);
        // Preference changes are watched only while the triggers run, so onSharedPreferenceChanged
        // acts only on started components.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    private void releaseTriggers() {
        if (!triggersStarted) {
            return;
        }
        triggersStarted = false;
        // The flag is cleared before teardown, so a second call does nothing until startTriggers
        // runs again.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        unregisterReceiver(screenStateReceiver);
        if (triggerOverlayManager != null) {
            triggerOverlayManager.destroy();
        }
        latestScreenshotObserver.stop();
        if (triggerManager != null) {
            // Stopped through its detector here, while startTriggers and preference changes call
            // resume().
            triggerManager.detector.stop();
        }
    }

    private void showServiceNotification() {
        // The factory may return null. In that case this call does not put the service in the
        // foreground.
        final Notification notification = serviceHolder.notificationFactory.notificationScreenshotService();
        // Called again, it replaces the shown notification.
        if (notification != null) {
            serviceHolder.service.startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Stops the whole service, as when the screen goes off with "stop on phone lock" set.
     */
    void stopTriggers() {
        // The stop itself is left to ScreenshotManager; this method only adds the analytics event
        // with reason screen_off.
        screenshotManager.stop();
        analytics.logStopScreenshotService("screen_off");
    }

    /**
     * Captures after the configured delay, which lets a notification shade or menu close first.
     * Devices whose capture was not verified have no screenshoter.
     */
    void takeScreenshot(final String trigger) {
        // Without a screenshoter the trigger is only logged, and no capture is posted.
        if (screenshoter == null) {
            Timber.e("no screenshoter for trigger=%s", trigger);
            return;
        }
        // The runnable reads resultData when it runs, not when it is posted, so consent stored
        // during the delay is used.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With consent present, the projection overload gets the stored data and code.
                // Otherwise the one-argument overload leaves the capture method to the
                // screenshoter.
                if (resultData != null) {
                    screenshoter.takeScreenshot(trigger, resultData, resultCode);
                } else {
                    screenshoter.takeScreenshot(trigger);
                }
            }
        }, screenshotSettings.delayMillis());
    }

    /**
     * Starts the recorder service with this run's MediaProjection consent.
     */
    void record(String trigger) {
        analytics.logRecordEvent(trigger);
        // resultCode and resultData are passed as stored, which is 0 and null when no projection
        // intent has arrived yet.
        startService(TelecineService.intentStart(this, resultCode, resultData));
    }

    @Override
    public void onScreenshotTaken(Screenshoter.Screenshot screenshot) {
        // A screenshot without an image still goes to SettingsApplier but is not logged as a
        // capture.
        if (screenshot.image != null) {
            analytics.logCaptureEvent("screenshot", String.valueOf(screenshot.trigger));
        }
        settingsApplier.apply(screenshot);
    }

    @Override
    public void onScreenshot() {
        // The menu is hidden first, so it is off screen when the delayed capture runs.
        triggerOverlayManager.setMenuVisible(false);
        takeScreenshot("overlay_button");
    }

    @Override
    public void onRecord() {
        // Closes the overlay menu before handing off to the recorder service.
        triggerOverlayManager.setMenuVisible(false);
        record("overlay_button");
    }

    /**
     * Trigger settings changed on the triggers screen take effect while the service runs.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Without an overlay manager, overlay keys are ignored; the shake and notification checks
        // below run regardless.
        if (triggerOverlayManager != null) {
            if (OverlayButtonPreference.KEY.equals(key)) {
                // Reads the stored value rather than reacting to the key alone, so a toggle from
                // onStartCommand and a change on the settings screen both end here.
                if (triggerOverlayManager.buttonPref.get()) {
                    triggerOverlayManager.attach();
                } else {
                    triggerOverlayManager.destroy();
                }
            } else if (OverlayButtonSizePreference.KEY.equals(key)) {
                triggerOverlayManager.applyIconSize();
            } else if (OverlayButtonOpacityPreference.KEY.equals(key)) {
                triggerOverlayManager.applyIconOpacity();
            }
        }
        // Either shake key makes the manager resume, the same call startTriggers uses.
        if (triggerManager != null && (ShakePreference.KEY.equals(key) || ShakeForcePreference.KEY.equals(key))) {
            triggerManager.resume();
        }
        if (NotificationPreference.KEY.equals(key) || HideNotificationIconPreference.KEY.equals(key)) {
            // Re-posts the foreground notification, so its content follows the new preference.
            showServiceNotification();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIgnoreEvent(IgnoreEvent event) {
        // Adds the event's paths to the observer's set, so those images are skipped when they
        // appear in the store.
        latestScreenshotObserver.ignore(event.paths);
    }

    /**
     * Paths of images the app saved itself, which the buttons-combo trigger must not take in.
     */
    public static class IgnoreEvent {
        /**
         * Read by onIgnoreEvent in this package. With no arguments, the varargs constructor stores
         * an empty array.
         */
        final String[] paths;

        public IgnoreEvent(String... paths) {
            this.paths = paths;
        }
    }
}
