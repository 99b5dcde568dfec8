/*
 * Handles preference events on the video settings screen and logs the changes to analytics. Only
 * the show-camera switch is validated here: turning it on is accepted when camera permission is
 * already held, and otherwise rejected while the view asks for permission. Small nested listeners
 * each log one setting, and chainPreferenceChangeListener combines one of them with a listener a
 * preference already has. The analytics and preferences fields are injected, so they must be set
 * before any callback runs.
 */
package com.tools.screenshot.settings.video.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.PackageUtils;
import com.tools.screenshot.utils.ParseUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

public class VideoSettingsPresenter implements Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {

    @Inject
    SharedPreferences preferences;

    @Inject
    Analytics analytics;

    /**
     * Held weakly, so the presenter does not keep the view reachable.
     */
    private final WeakReference<VideoSettingsView> viewRef;

    VideoSettingsPresenter(final VideoSettingsView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        final Context context = preference.getContext();
        boolean valid = true;
        if (preference.getKey().equals(context.getString(R.string.pref_show_camera))) {
            if (ParseUtils.parseBoolean(newValue.toString(), false)) {
                if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA)) {
                    analytics.logSettingChanged("show_camera", newValue.toString());
                } else {
                    valid = false;
                    viewRef.get().enableCameraPreferenceWithPermissionCheck();
                    analytics.logContentView("dialog", "camera_permission");
                }
            } else {
                analytics.logSettingChanged("show_camera", newValue.toString());
            }
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        if ("show_touches".equals(preference.getKey())) {
            final Context context = preference.getContext();
            if (PackageUtils.isPackageInstalled(context, "ab.system.settings")) {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage("ab.system.settings"));
                analytics.logContentView("app", "system_settings");
            } else {
                IntentUtils.viewAndroidAppInPlayStore(context, "ab.system.settings");
                analytics.logContentView("play_store_page", "system_settings");
            }
        }
        return false;
    }

    final void chainPreferenceChangeListener(final Preference preference,
            final Preference.OnPreferenceChangeListener listener) {
        final Preference.OnPreferenceChangeListener previousListener = preference.getOnPreferenceChangeListener();
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(final Preference preference,
                    final Object newValue) {
                // Both listeners always run, new one first; when a previous listener exists, its
                // result replaces the new one's. For example, new false and previous true returns
                // true.
                boolean changeConfirmed = listener.onPreferenceChange(preference, newValue);
                if (previousListener != null) {
                    changeConfirmed = previousListener.onPreferenceChange(preference, newValue);
                }
                return changeConfirmed;
            }
        });
    }

    /**
     * Logs the magic button switch and always accepts the change.
     */
    static final class MagicButtonChangeListener implements Preference.OnPreferenceChangeListener {
        /**
         * Read only when a change fires, by which point the presenter's analytics must already be
         * injected.
         */
        final VideoSettingsPresenter presenter;

        MagicButtonChangeListener(final VideoSettingsPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
            presenter.analytics.logSettingChanged("magic_button", newValue.toString());
            return true;
        }
    }

    /**
     * Logs the magic button border switch and always accepts the change.
     */
    static final class MagicButtonBorderChangeListener implements Preference.OnPreferenceChangeListener {
        final VideoSettingsPresenter presenter;

        MagicButtonBorderChangeListener(final VideoSettingsPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
            presenter.analytics.logSettingChanged("magic_button_border", newValue.toString());
            return true;
        }
    }

    /**
     * Logs the countdown on/off switch and always accepts the change.
     */
    static final class ShowCountdownChangeListener implements Preference.OnPreferenceChangeListener {
        final VideoSettingsPresenter presenter;

        ShowCountdownChangeListener(final VideoSettingsPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
            presenter.analytics.logSettingChanged("show_countdown", newValue.toString());
            return true;
        }
    }

    /**
     * Accepts only a positive number of seconds: "5" is accepted, while "0" or "-2" is rejected. 3
     * is the fallback handed to ParseUtils. The raw value is logged even when it is rejected.
     */
    static final class CountdownSecsChangeListener implements Preference.OnPreferenceChangeListener {
        final VideoSettingsPresenter presenter;

        CountdownSecsChangeListener(final VideoSettingsPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
            final int seconds = ParseUtils.parseInt(newValue.toString(), 3);
            presenter.analytics.logSettingChanged("countdown_timer_secs", newValue.toString());
            return seconds > 0;
        }
    }

    /**
     * Logs the recording-duration switch and always accepts the change.
     */
    static final class ShowRecordingDurationChangeListener implements Preference.OnPreferenceChangeListener {
        final VideoSettingsPresenter presenter;

        ShowRecordingDurationChangeListener(final VideoSettingsPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
            presenter.analytics.logSettingChanged("show_recording_duration", newValue.toString());
            return true;
        }
    }

}
