/*
 * Makes loading a video wait for write storage access, using request code 4 both for the first ask
 * and for any repeat through proceed. loadVideo either loads at once or parks a LoadVideoRequest
 * and asks the system. The activity must forward its permission result to
 * onRequestPermissionsResult, which runs the parked request only when every result was granted.
 */
package com.tools.screenshot.ui.player;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Loads the video once write storage access is held. The result call carries no activity, so the
 * one pending request is kept here and replaced by a newer one.
 */
final class VideoPlayerActivityPermissions {
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Cleared whenever a result with code 4 arrives.
     */
    private static GrantableRequest pendingRequest;

    private static final class LoadVideoRequest implements GrantableRequest {
        /**
         * Held weakly so the static pending request does not keep the activity alive.
         */
        private final WeakReference<VideoPlayerActivity> activityRef;
        private final Bundle savedInstanceState;

        private LoadVideoRequest(VideoPlayerActivity activity, Bundle savedInstanceState) {
            activityRef = new WeakReference<>(activity);
            this.savedInstanceState = savedInstanceState;
        }

        @Override
        public void proceed() {
            final VideoPlayerActivity activity = activityRef.get();
            if (activity != null) {
                // Asks again with the same code 4, so the answer reaches the same branch in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 4);
            }
        }

        @Override
        public void cancel() {
            // Ignore
        }

        @Override
        public void grant() {
            final VideoPlayerActivity activity = activityRef.get();
            if (activity != null) {
                // Calls back with the bundle captured at request time, so loading uses the saved
                // state the activity had when it asked.
                activity.loadVideo(savedInstanceState);
            }
        }
    }

    static void loadVideo(VideoPlayerActivity activity, Bundle savedInstanceState) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.loadVideo(savedInstanceState);
        } else {
            // Overwrites any earlier pending request, so only the latest activity is called back.
            pendingRequest = new LoadVideoRequest(activity, savedInstanceState);
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 4);
        }
    }

    static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 4:
                // Requires every entry in grantResults to be granted. A denial drops the request
                // without calling cancel.
                if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                    pendingRequest.grant();
                }
                pendingRequest = null;
                break;
            default:
                // Ignore
                break;
        }
    }
}
