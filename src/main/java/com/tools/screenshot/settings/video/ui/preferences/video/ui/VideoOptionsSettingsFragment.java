/*
 * Shows the video options preference screen and carries out presenter requests that need the
 * fragment: picking a save folder, and enabling audio recording after a permission check.
 * onCreate() injects the presenter's dependencies before setupPreferences(), which uses them at
 * once. The folder picker is launched with request code 1; its result sets the save location on
 * the preference and logs it. onDestroy() unregisters the shared-preference listener that
 * setupPreferences() registered.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.ui.common.Function;

import java.io.File;

import timber.log.Timber;

public class VideoOptionsSettingsFragment extends PreferenceFragment implements VideoOptionsView {
    /**
     * Created with this fragment as its view. Its fields stay unset until injection in onCreate.
     */
    private final VideoOptionsSettingsPresenter presenter = new VideoOptionsSettingsPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = getActivity();
        // Must come before setupPreferences, which immediately uses the injected analytics and
        // preferences.
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(activity))
                .build().inject(presenter);
        presenter.setupPreferences(this);
    }

    interface RecordAudioPermissionListener {
        void whenRecordAudioPermissionGranted(Function callback);
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Matches the code given to startActivityForResult in chooseDirectory. Any other code
            // or result is ignored.
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        VideoSaveLocationPreference pref = (VideoSaveLocationPreference) findPreference(
                                getString(R.string.pref_save_location));
                        // Only the path part of the returned URI is used as the save location.
                        final String path = data.getData().getPath();
                        final File file = new File(path);
                        // mkdirs also returns false when the folder already exists. A failure is
                        // therefore only logged, and the location is saved regardless.
                        if (!file.mkdirs()) {
                            Timber.d("mkdirs failed for file=%s", file);
                        }
                        pref.setSaveLocation(path);
                        presenter.analytics.logSettingChanged("video_save_location", path);
                        break;
                }
                break;
        }
    }

    @Override
    public Preference findPreference(@StringRes int keyId) {
        return findPreference(getString(keyId));
    }

    @Override
    public void chooseDirectory(@NonNull File saveLocation) {
        final Intent intent = new Intent(getActivity(), CustomFragmentFilePickerActivity.class);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra("nononsense.intent.ALLOW_CREATE_DIR", true);
        intent.putExtra("nononsense.intent.MODE", 1);
        // The picker opens at the parent of the current location, so the current folder appears as
        // a choice.
        intent.putExtra("nononsense.intent.START_PATH", saveLocation.getParent());

        startActivityForResult(intent, 1);
    }

    @Override
    public void enableRecordAudioWithPermissionCheck() {
        // The host activity must implement RecordAudioPermissionListener, or this cast throws
        // ClassCastException.
        RecordAudioPermissionListener permissionListener = (RecordAudioPermissionListener) getActivity();
        permissionListener.whenRecordAudioPermissionGranted(new Function() {
            @Override
            public void doIt() {
                RecordAudioPreference recordAudioPref = (RecordAudioPreference) findPreference("record_audio");
                // This callback runs only once the permission is held. The presenter refused the
                // original change, so the box is checked here instead.
                recordAudioPref.setChecked(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, pairing with the registration in
        // setupPreferences.
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(presenter.preferenceChangeListener);
        super.onDestroy();
    }
}
