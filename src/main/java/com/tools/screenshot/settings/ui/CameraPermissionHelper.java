/*
 * Requests the camera runtime permission for SettingsActivity and runs a given Function once the
 * permission is held. If the permission is already granted, the function runs at once. Otherwise a
 * PermissionRequest is kept in a static field and the system dialog is shown with request code 0.
 * The activity forwards the result to handleRequestResult, which grants the pending request only
 * when every result is a grant.
 */
package com.tools.screenshot.settings.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.ui.common.Function;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper
{
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    /**
     * Holds at most one outstanding request; a second request before the result arrives replaces
     * the first, whose function then never runs.
     */
    private static GrantableRequest pendingRequest;

    static void requestCameraPermission(SettingsActivity activity, Function function)
    {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS))
        {
            // NOTE: permission already granted.
            activity.runWithCameraPermission(function);
        } else
        {
            pendingRequest = new PermissionRequest(activity, function);
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
        }
    }

    static void handleRequestResult(int requestCode, int[] grantResults)
    {
        switch (requestCode)
        {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults))
                {
                    if (pendingRequest != null)
                    {
                        pendingRequest.grant();
                    }
                }
                // Cleared after any result for code 0, granted or denied, so a stale function
                // cannot run on a later grant.
                pendingRequest = null;
            default:
                break;
        }
    }

    private static final class PermissionRequest implements GrantableRequest
    {
        /**
         * The weak reference lets the activity be collected while the request waits; grant and
         * proceed then do nothing.
         */
        private final WeakReference<SettingsActivity> activityRef;
        private final Function function;

        private PermissionRequest(SettingsActivity activity, Function function)
        {
            this.activityRef = new WeakReference<>(activity);
            this.function = function;
        }

        //region granttable request
        @Override
        public final void proceed()
        {
            SettingsActivity activity = activityRef.get();

            if (activity == null)
            {
                return;
            }

            // NOTE: requests the permissions to be granted
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
        }

        @Override
        public final void cancel()
        {

        }

        @Override
        public final void grant()
        {
            SettingsActivity activity = activityRef.get();

            if (activity == null)
            {
                return;
            }

            // NOTE: the permission has been granted
            activity.runWithCameraPermission(function);
        }
        //endregion
    }
}
