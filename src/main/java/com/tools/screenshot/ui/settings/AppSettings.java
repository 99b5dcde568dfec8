/*
 * Typed getters over the stored app settings, each with the default used when the key was never
 * written. Booleans and the notification priority go through the ISharedPreferences wrapper. The
 * primary colour is read from the plain SharedPreferences by ThemeSetting.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.ColorInt;

import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.utils.ParseUtils;

/**
 * App-wide options of the App settings tab (settings_app). Values are read from storage on every
 * call.
 */
public class AppSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;

    public AppSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    public boolean stopOnScreenOff() {
        return preferences.getBoolean("stop_service_on_phone_lock", false);
    }

    public boolean autoStart() {
        return preferences.getBoolean("auto_start_service", false);
    }

    /**
     * A list preference stores the NotificationCompat priority (-2 to 2) as a string.
     */
    public int notificationPriority() {
        // A stored value that is not an integer falls back to 0; the value is not range-checked
        // here.
        return ParseUtils.parseInt(preferences.getString("app_notification_priority", "0"), 0);
    }

    public boolean toggleOverlayButtonFromNotification() {
        // The key is spelled as it is stored, so renaming it would lose the choice already saved
        // on devices.
        return preferences.getBoolean("toogle_overlay_trigger_pref", false);
    }

    @ColorInt
    public int primaryColor() {
        return ThemeSetting.getPrimaryColor(context, sharedPreferences);
    }
}
