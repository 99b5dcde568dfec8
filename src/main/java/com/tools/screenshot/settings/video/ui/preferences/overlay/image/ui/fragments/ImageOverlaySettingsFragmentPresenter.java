/*
 * Handles the two image overlay preferences for the fragment: a click on the path opens a document
 * picker, and a size change is logged. getImagePath turns the picker's result intent into a file
 * path and logs it. It returns null on failure, so the fragment stores nothing.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.intents.CommonIntentsFactory;
import ab.intents.IntentParser;

import android.content.Intent;
import android.preference.Preference;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Opens an image picker for the overlay image and reads the picked file's path. Size changes are
 * logged.
 */
public class ImageOverlaySettingsFragmentPresenter implements Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener {
    @Inject Analytics analytics;
    @Inject CommonIntentsFactory intentsFactory;
    @Inject IntentParser intentParser;

    /**
     * Weak so that the presenter does not keep a destroyed fragment alive. Once the reference is
     * cleared, clicks do nothing.
     */
    private final WeakReference<ImageOverlaySettingsFragment> viewRef;

    ImageOverlaySettingsFragmentPresenter(ImageOverlaySettingsFragment view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Does nothing when no app can pick an image. The result comes back to the fragment with
     * request code 1.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        final Intent intent = intentsFactory.pickImageFromDocuments();
        final ImageOverlaySettingsFragment view = viewRef.get();
        if (intent != null && view != null) {
            analytics.logPickImage();
            view.startActivityForResult(intent, 1);
        }
        // True marks the click as handled even when no picker was started.
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        analytics.logSettingChanged(preference.getKey(), newValue.toString());
        return true;
    }

    /**
     * Null when the picked image has no file path.
     */
    @Nullable
    final String getImagePath(Intent result) {
        try {
            // A FileNotFoundException from getImage is logged and turned into null, so both
            // failure cases return null to the fragment.
            final String path = intentParser.getImage(result).getPath();
            if (path != null) {
                // Only a non-null path is logged, under the key "overlay_image" rather than under
                // the preference key.
                analytics.logSettingChanged("overlay_image", path);
            }
            return path;
        } catch (FileNotFoundException e) {
            Timber.e(e);
            return null;
        }
    }
}
