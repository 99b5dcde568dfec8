/*
 * Change listener tied to the fragment's resume and pause. start registers it on the injected
 * SharedPreferences and stop removes it. Each change in between is logged with its new value, and
 * the fragment's preview is redrawn if the fragment still exists.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Logs each stored change of the text overlay settings and refreshes the preview, while the
 * screen is shown.
 */
public class TextOverlaySettingsPresenter implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject SharedPreferences sharedPreferences;
    @Inject Analytics analytics;

    /**
     * Held weakly so a registered listener does not keep the fragment alive. get returns null once
     * the fragment is collected.
     */
    private final WeakReference<TextOverlaySettingsFragment> viewRef;

    TextOverlaySettingsPresenter(TextOverlaySettingsFragment view) {
        viewRef = new WeakReference<>(view);
    }

    final void start() {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    final void stop() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The value is looked up in getAll by key. A removed key gives null, which is logged as
        // the text "null". Any key in these preferences triggers this, not only the overlay ones.
        analytics.logSettingChanged(key, String.valueOf(sharedPreferences.getAll().get(key)));
        final TextOverlaySettingsFragment view = viewRef.get();
        if (view != null) {
            view.showPreview();
        }
    }
}
