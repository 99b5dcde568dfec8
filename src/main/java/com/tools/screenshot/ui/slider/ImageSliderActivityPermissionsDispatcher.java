/*
 * Gates image loading in ImageSliderActivity on the read and write storage permissions. Each entry
 * point loads at once when both permissions are held and otherwise asks the system. The activity
 * must forward its onRequestPermissionsResult here, so the request code can route a grant back to
 * loadUri or loadDirectory. All state is static, so it is shared by every activity instance and
 * outlives each one.
 */
package com.tools.screenshot.ui.slider;

import android.Manifest;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Requests storage access before loading images. Request code 5 loads a single Uri kept in
 * pendingRequest. Code 6 reloads the directory and keeps no state.
 */
final class ImageSliderActivityPermissionsDispatcher {
    /**
     * Each request asks for both permissions, and verifyPermissions below needs every result
     * granted.
     */
    private static final String[] storagePermissions = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] directoryPermissions = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // Request waiting for the permission result of request code 5
    private static GrantableRequest pendingRequest;

    /**
     * Loads the Uri directly when both permissions are held. Otherwise it stores a pending request
     * and asks with code 5, and the load happens later in onRequestPermissionsResult.
     */
    static void loadUriWithPermissionCheck(@NonNull final ImageSliderActivity activity, @NonNull final Uri uri) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.loadUri(uri);
            return;
        }

        // Only one pending request is held, so a second call before the result replaces the first
        // Uri.
        pendingRequest = new PendingImageRequest(activity, uri);

        ActivityCompat.requestPermissions(activity, storagePermissions, 5);
    }

    /**
     * Stores nothing, because loadDirectory takes no arguments; a code 6 grant simply calls it.
     */
    static void loadDirectoryWithPermissionCheck(@NonNull final ImageSliderActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, directoryPermissions)) {
            activity.loadDirectory();
            return;
        }

        ActivityCompat.requestPermissions(activity, directoryPermissions, 6);
    }

    /**
     * Results with any request code other than 5 or 6 change nothing here.
     */
    static void onRequestPermissionsResult(@NonNull final ImageSliderActivity activity, final int requestCode, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case 5:
                // verifyPermissions needs every result granted, so partial grants load nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                }
                // Cleared on every code 5 result, granted or not, so a later result cannot reuse
                // the old Uri.
                pendingRequest = null;
                break;

            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.loadDirectory();
                }
                break;
        }
    }

    /**
     * Holds the Uri together with the activity that asked for it, until the code 5 result arrives.
     */
    private static final class PendingImageRequest implements GrantableRequest {
        // Hold a WeakReference to avoid memory leaks
        private final WeakReference<ImageSliderActivity> activityRef;
        private final Uri uri;

        private PendingImageRequest(final ImageSliderActivity activity,
                                    final Uri uri) {
            // Because pendingRequest is static, a strong reference here would keep the activity
            // alive until the next code 5 result.
            this.activityRef = new WeakReference<>(activity);
            this.uri = uri;
        }

        @Override
        public final void proceed() {
            final ImageSliderActivity activity = activityRef.get();
            if (activity != null) {
                // Asks again with code 5, so the result lands in the same branch.
                ActivityCompat.requestPermissions(activity, storagePermissions, 5);
            }
        }

        @Override
        public final void cancel() {
            // Do nothing
        }

        @Override
        public final void grant() {
            final ImageSliderActivity activity = activityRef.get();
            // Loads nothing if the activity has been collected before the result arrived.
            if (activity != null) {
                activity.loadUri(uri);
            }
        }
    }
}
