/*
 * Reads the screenshot capture and save settings at call time: the promotion flag, silent saving,
 * output directory, capture delay, heads-up notification, image format and after-capture feedback.
 * Some values come from setting helpers over SharedPreferences, and others are read by key from
 * ISharedPreferences with inline defaults.
 */
package com.tools.screenshot.ui.settings.screenshot;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.screenshot.ui.preferences.ImageFormatSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.ScreenshotDelaySetting;

import java.io.File;

public class ScreenshotSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;

    public ScreenshotSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    public boolean removePromotion() {
        // The default is false, so this reports false until the value has been stored.
        return preferences.getBoolean("remove_promotional_msg", false);
    }

    public boolean saveSilently() {
        // Unlike the other direct reads, this key comes from a string resource. Its default is
        // false.
        return preferences.getBoolean(context.getString(R.string.pref_save_screenshot_silently), false);
    }

    public File saveLocation() {
        return OutputDirectorySetting.getDirectory(sharedPreferences);
    }

    public long delayMillis() {
        return ScreenshotDelaySetting.getDelayInMillis(sharedPreferences);
    }

    public boolean showHeadsUpNotification() {
        return preferences.getBoolean("heads_up_notification_pref", false);
    }

    /**
     * Both compressFormat and format come from the same ImageFormatSetting. This one gives the
     * Bitmap encoding constant, and format gives its string form.
     */
    public Bitmap.CompressFormat compressFormat() {
        return ImageFormatSetting.getCompressFormat(sharedPreferences);
    }

    public String format() {
        return ImageFormatSetting.get(context, sharedPreferences);
    }

    /**
     * Vibration defaults to true, while sound and message default to false.
     */
    public boolean vibrate() {
        return preferences.getBoolean("vibrate_after_capture", true);
    }

    public boolean playSound() {
        return preferences.getBoolean("play_sound_after_capture", false);
    }

    public boolean displayMessage() {
        return preferences.getBoolean("display_msg_after_capture", false);
    }
}
