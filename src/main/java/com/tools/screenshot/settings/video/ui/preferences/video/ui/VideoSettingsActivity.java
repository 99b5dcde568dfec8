/*
 * Hosts the video options fragment under a title built from two strings. It routes record-audio
 * permission requests and results through RecordAudioPermissions. The fragment calls
 * whenRecordAudioPermissionGranted(), and the system's answer arrives in
 * onRequestPermissionsResult(), which passes the request code and results on.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.ui.common.Function;

import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class VideoSettingsActivity extends BackNavigableActivity
        implements VideoOptionsSettingsFragment.RecordAudioPermissionListener {
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);

        final String activityTitle = String.format(Locale.getDefault(),
                "%s %s",
                getString(R.string.video),
                getString(R.string.settings));
        setTitle(activityTitle);

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, so no duplicate is added.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, new VideoOptionsSettingsFragment())
                    .commit();
        }
    }

    @Override
    public void whenRecordAudioPermissionGranted(Function callback) {
        RecordAudioPermissions.requestRecordAudio(this, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RecordAudioPermissions.onPermissionResult(requestCode, grantResults);
    }

    /**
     * Just runs the callback. RecordAudioPermissions calls it only after finding or receiving the
     * permission.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    static void performWithRecordAudio(Function function) {
        function.doIt();
    }
}
