/*
 * Builds the video settings screen from an XML resource and connects its preferences to a
 * presenter. Dagger fills the presenter's injected fields before anything uses them. The camera
 * options are set up only when the device reports a camera and are removed otherwise. Change
 * listeners on the two countdown preferences are chained so any listener they already had still
 * runs. As the presenter's view, the fragment asks the host activity for camera permission and
 * checks the camera switch once permission is granted.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSettingsPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonPreference;
import com.tools.screenshot.ui.common.Function;

import java.util.Locale;

public class VideoSettingsFragment extends PreferenceFragment implements VideoSettingsView {

    /**
     * Created along with the fragment, but its preferences and analytics fields stay null until
     * onCreate injects them.
     */
    private final VideoSettingsPresenter presenter = new VideoSettingsPresenter(this);
    public interface CameraPermissionProvider {
        void whenCameraPermissionGranted(Function function);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: the camera branch below reads presenter.preferences, and
        // the no-camera branch calls presenter.analytics.
        DaggerSettingsComponent.builder()
            .applicationModule(new ApplicationModule(getActivity()))
            .build()
            .inject(presenter);
        addPreferencesFromResource(R.xml.settings_video);
        findPreference("show_touches").setOnPreferenceClickListener(presenter);
        // Looked up by literal key, so findPreference returns null, and this line throws, if
        // settings_video has no "show_recording_duration" entry.
        findPreference("show_recording_duration").setOnPreferenceChangeListener(new VideoSettingsPresenter.ShowRecordingDurationChangeListener(presenter));
        final CameraPreference cameraPreference =
            (CameraPreference) findPreference(getString(R.string.pref_show_camera));
        final CameraSettingsPreference cameraSettings =
            (CameraSettingsPreference) findPreference("camera_settings");
        final Context activityContext = getActivity();
        final PackageManager packageManager = activityContext.getPackageManager();
        // Without a camera feature, both camera preferences are removed from the screen, and the
        // missing camera is logged to analytics.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // The switch is set from the value CameraPreference.showCamera derives from the
            // injected preferences, before the presenter starts listening to it.
            cameraPreference.setChecked(CameraPreference.showCamera(activityContext, presenter.preferences));
            cameraPreference.setOnPreferenceChangeListener(presenter);
            cameraSettings.setTitle(String.format(Locale.getDefault(), "%s %s", getString(R.string.camera),
                getString(R.string.settings)));
            cameraSettings.setIntent(new Intent(activityContext, CameraSettingsActivity.class));
        } else {
            final PreferenceScreen preferenceScreen = getPreferenceScreen();
            preferenceScreen.removePreference(cameraPreference);
            preferenceScreen.removePreference(cameraSettings);
            presenter.analytics.logCameraNotSupported();
        }
        // Chaining keeps any change listener the preference already has; the presenter's listener
        // runs first.
        presenter.chainPreferenceChangeListener(findPreference("pref_countdown_secs"),
            new VideoSettingsPresenter.CountdownSecsChangeListener(presenter));
        presenter.chainPreferenceChangeListener(findPreference(getString(R.string.pref_enable_countdown)),
            new VideoSettingsPresenter.ShowCountdownChangeListener(presenter));
        findPreference("magic_button").setOnPreferenceChangeListener(new VideoSettingsPresenter.MagicButtonChangeListener(presenter));
        final Preference magicButtonBorderPreference = findPreference("magic_button_border");
        // The border option follows the enabled state of the magic_button preference.
        magicButtonBorderPreference.setDependency("magic_button");
        magicButtonBorderPreference.setOnPreferenceChangeListener(new VideoSettingsPresenter.MagicButtonBorderChangeListener(presenter));
    }

    @Override
    public void enableCameraPreferenceWithPermissionCheck() {
        ((CameraPermissionProvider) getActivity()).whenCameraPermissionGranted(new Function() {
            @Override
            public void doIt() {
                ((CameraPreference) findPreference(getString(R.string.pref_show_camera))).setChecked(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Casts to MagicButtonPreference, so the "magic_button" entry must be that type; destroy
        // runs before the fragment's own teardown.
        final MagicButtonPreference preference = (MagicButtonPreference) findPreference("magic_button");
        preference.destroy();
        super.onDestroy();
    }

}
