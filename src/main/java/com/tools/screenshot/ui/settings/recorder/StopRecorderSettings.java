/*
 * Answers the recorder's stop conditions when asked: power-off, shake and its sensitivity, and a
 * timer and its length. Some values come from helpers over SharedPreferences, and others are read
 * by key from ISharedPreferences with an inline default. Every call reads the store again.
 */
package com.tools.screenshot.ui.settings.recorder;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.stop.PowerOffPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.StopTimerPreference;

public class StopRecorderSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;

    public StopRecorderSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    public boolean stopOnPowerOff() {
        return PowerOffPreference.stopOnScreenOff(sharedPreferences);
    }

    public boolean stopOnShake() {
        // The default is true, so shake-to-stop is on until the stored value turns it off.
        return preferences.getBoolean("shake_preference", true);
    }

    public int shakeSensitivity() {
        return ShakeSensitivityPreference.get(sharedPreferences);
    }

    public boolean stopOnTimerExpiration() {
        // The key comes from a string resource, and the default is false, so the timer stop is off
        // unless it has been saved as on.
        return preferences.getBoolean(context.getString(R.string.pref_stop_by_time), false);
    }

    /**
     * The delay is in seconds and is relevant only when stopOnTimerExpiration returns true.
     */
    public long stopTimerSecs() {
        return StopTimerPreference.getDelaySecs(sharedPreferences);
    }
}
