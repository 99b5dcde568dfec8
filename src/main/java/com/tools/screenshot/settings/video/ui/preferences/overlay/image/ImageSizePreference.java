/*
 * Offers five overlay image sizes and converts between the string values a ListPreference works
 * with and the int that is stored.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

/**
 * Side of the overlay image in dp. The list shows strings but the value is stored as an int, the
 * way ImageSettings reads it.
 */
public class ImageSizePreference extends ListPreference {
    private static final String[] VALUES = {"48", "72", "96", "128", "160"};

    public ImageSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(ImageSettings.KEY_IMAGE_SIZE);
        setEntries(VALUES);
        setEntryValues(VALUES);
        setDefaultValue("96");
        // ListPreference puts the chosen entry in place of %s.
        setSummary("%s dp");
    }

    @Override
    protected boolean persistString(String value) {
        // Every entry value comes from VALUES, so the parse always receives a digit string; for
        // example, "72" is stored as the int 72.
        return persistInt(Integer.parseInt(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // Checking contains first returns the caller's default when nothing is stored, instead of
        // the 0 that getPersistedInt(0) would give.
        return getSharedPreferences().contains(getKey())
                ? String.valueOf(getPersistedInt(0))
                : defaultReturnValue;
    }
}
