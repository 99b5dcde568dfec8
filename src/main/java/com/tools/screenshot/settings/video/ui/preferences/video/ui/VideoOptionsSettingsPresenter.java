/*
 * Wires the video options preferences to behaviour and analytics. setupPreferences() loads the
 * preference XML into the fragment, then attaches listeners. Record audio goes through a
 * permission check; size, orientation and pause changes are logged; and the save location opens a
 * folder picker through the view. A shared-preference listener logs bit-rate and frame-rate
 * changes by key. The injected SharedPreferences and Analytics must be set before
 * setupPreferences(), and the fragment must unregister preferenceChangeListener when destroyed.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSizesPreference;
import com.tools.screenshot.settings.video.ui.presenters.AbstractSettingsPresenter;
import com.tools.screenshot.utils.ParseUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

public class VideoOptionsSettingsPresenter
        extends AbstractSettingsPresenter<VideoOptionsSettingsFragment>
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    @Inject SharedPreferences preferences;
    @Inject Analytics analytics;

    /**
     * Weak, so the presenter does not keep the fragment alive. The click and change handlers
     * dereference it without a null check.
     */
    private final WeakReference<VideoOptionsView> viewRef;
    /**
     * Package-visible so the fragment can unregister it in onDestroy. It is null until
     * setupPreferences runs.
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    VideoOptionsSettingsPresenter(VideoOptionsView view) {
        super(view);
        viewRef = new WeakReference<VideoOptionsView>(view);
    }

    final void setupPreferences(@NonNull VideoOptionsSettingsFragment fragment) {
        analytics.logContentView("screen", "video_settings");
        // Must run first, because every preference looked up below comes from this XML.
        fragment.addPreferencesFromResource(R.xml.settings_video_options);

        RecordAudioPreference recordAudioPref = (RecordAudioPreference) fragment.findPreference("record_audio");
        recordAudioPref.setOnPreferenceChangeListener(this);
        // The initial state comes from RecordAudioPreference.recordAudio with the injected
        // preferences, not from an XML default.
        recordAudioPref.setChecked(RecordAudioPreference.recordAudio(fragment.getActivity(), preferences));

        final Preference sizePreference = findPreference(R.string.pref_video_size_percentage);
        final Preference.OnPreferenceChangeListener sizeChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final VideoSizesPreference sizesPreference = (VideoSizesPreference) preference;
                final String videoSize = sizesPreference.getVideoSize(newValue.toString());
                analytics.logSettingChanged("video_size", videoSize);
                return true;
            }
        };
        // Keep the preference's own listener and run the logging listener alongside it
        final Preference.OnPreferenceChangeListener existingListener = sizePreference.getOnPreferenceChangeListener();
        sizePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The logger always runs first. The size preference's own summary listener runs
                // next, and the change is saved only if both return true. Calling it before the &&
                // keeps short-circuiting from skipping it.
                boolean accepted = sizeChangeListener.onPreferenceChange(preference, newValue);
                if (existingListener != null) {
                    accepted = existingListener.onPreferenceChange(preference, newValue) && accepted;
                }
                return accepted;
            }
        });

        fragment.findPreference("pref_video_orientation").setOnPreferenceChangeListener(
                new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        analytics.logSettingChanged("video_orientation", newValue.toString());
                        return true;
                    }
                }
        );

        fragment.findPreference("pause_recording").setOnPreferenceChangeListener(
                new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        // The string form of the new value is parsed, falling back to true if it
                        // is not a boolean.
                        final boolean value = ParseUtils.parseBoolean(newValue.toString(), true);
                        analytics.logSettingChanged("pause_recording", value ? "enabled" : "disabled");
                        return true;
                    }
                }
        );

        Preference locationPreference = findPreference(R.string.pref_save_location);
        locationPreference.setOnPreferenceClickListener(this);

        // The application context outlives the activity, so the registered listener does not hold
        // on to it.
        final Context context = fragment.getActivity().getApplicationContext();
        // Fires after a value is stored, so valueString reads the new bit rate or frame rate. Keys
        // other than these two are ignored.
        preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
                if (VideoBitRatePreference.PROVIDER.key().equals(s)) {
                    final String videoBitRate = VideoBitRatePreference.PROVIDER.valueString(context, sharedPreferences);
                    analytics.logSettingChanged("video_bit_rate", videoBitRate);
                } else if (VideoFrameRatePreference.PROVIDER.key().equals(s)) {
                    final String videoFrameRate = VideoFrameRatePreference.PROVIDER.valueString(context, sharedPreferences);
                    analytics.logSettingChanged("video_frame_rate", videoFrameRate);
                }
            }
        };
        // The fragment's onDestroy unregisters this listener.
        fragment
                .getPreferenceScreen()
                .getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final Context context = preference.getContext();
        final VideoOptionsView view = viewRef.get();
        final String key = preference.getKey();

        // Only the save location is handled. The picker opens at its current folder, and returning
        // true marks the click as consumed; other keys return false.
        if (key.equals(context.getString(R.string.pref_save_location))) {
            VideoSaveLocationPreference saveLocationPreference = (VideoSaveLocationPreference) preference;
            File saveLocation = saveLocationPreference.getSaveLocationFile();

            view.chooseDirectory(saveLocation);
            return true;
        }

        return false;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        if ("record_audio".equals(preference.getKey())) {
            // Falls back to false, so a value that fails to parse counts as turning recording off
            // and is accepted.
            final boolean recordAudioRequested = ParseUtils.parseBoolean(value.toString(), false);
            if (recordAudioRequested) {
                if (PermissionUtils.hasSelfPermissions(preference.getContext(), Manifest.permission.RECORD_AUDIO)) {
                    analytics.logSettingChanged("record_audio", value.toString());
                    return true;
                } else {
                    // Without the permission, the change is refused (false) and the box stays
                    // unchecked. The view requests the permission and checks the box itself once
                    // granted.
                    viewRef.get().enableRecordAudioWithPermissionCheck();
                    analytics.logContentView("dialog", "record_audio_permission");
                    return false;
                }
            } else {
                analytics.logSettingChanged("record_audio", value.toString());
                return true;
            }
        }

        // Only record_audio uses this listener; any other key is rejected.
        return false;
    }
}
