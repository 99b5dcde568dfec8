/*
 * Asks for the record-audio runtime permission for the video settings screen and runs a callback
 * once it is held. requestRecordAudio() runs the callback at once if the permission is already
 * granted. Otherwise it stores a pending request and asks the system with request code 1. The
 * activity forwards the result to onPermissionResult(). That method calls grant() only when
 * PermissionUtils.verifyPermissions accepts the results, and it clears the pending request either
 * way. The pending request is static, so only one is held and a newer request replaces it.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.ui.common.Function;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class RecordAudioPermissions {
    private static final String[] RECORD_AUDIO_PERMISSIONS = { Manifest.permission.RECORD_AUDIO };
    /**
     * Held between the system prompt and its result, and cleared on every result with code 1.
     */
    private static GrantableRequest pendingRequest;

    private static final class RecordAudioRequest implements GrantableRequest {
        /**
         * Weak, so the static pending request does not keep a finished activity alive. proceed()
         * and grant() do nothing once the activity is gone.
         */
        private final WeakReference<VideoSettingsActivity> activityRef;
        private final Function callback;

        private RecordAudioRequest(VideoSettingsActivity activity, Function callback) {
            activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }

        @Override
        public void proceed() {
            final VideoSettingsActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity,
                        RECORD_AUDIO_PERMISSIONS, 1);
            }
        }

        @Override
        public void cancel() {
            // Ignore
        }

        @Override
        public void grant() {
            final VideoSettingsActivity activity = activityRef.get();
            if (activity != null) {
                VideoSettingsActivity.performWithRecordAudio(callback);
            }
        }
    }

    static void requestRecordAudio(VideoSettingsActivity activity, Function callback) {
        if (PermissionUtils.hasSelfPermissions(activity, RECORD_AUDIO_PERMISSIONS)) {
            VideoSettingsActivity.performWithRecordAudio(callback);
        } else {
            pendingRequest = new RecordAudioRequest(activity, callback);
            // Code 1 must match the case handled in onPermissionResult.
            ActivityCompat.requestPermissions(activity,
                    RECORD_AUDIO_PERMISSIONS, 1);
        }
    }

    static void onPermissionResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // permission was granted
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                }
                // Cleared on denial too, so a later grant cannot run a stale callback.
                pendingRequest = null;
                break;
            default:
                // Ignore
                break;
        }
    }
}
