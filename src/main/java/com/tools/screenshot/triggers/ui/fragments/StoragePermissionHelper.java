/*
 * Starts the screenshot service only when both external-storage permissions are held.
 * requestStoragePermissions starts the service at once if they are already granted, and otherwise
 * asks the fragment to request them. onRequestPermissionsResult, fed from the fragment's
 * permission callback, starts the service only when every requested permission was granted.
 */
package com.tools.screenshot.triggers.ui.fragments;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    static void requestStoragePermissions(TriggersFragment triggersFragment) {
        if (PermissionUtils.hasSelfPermissions(triggersFragment.getActivity(), STORAGE_PERMISSIONS)) {
            triggersFragment.startService();
        } else {
            // Request code 3 must match the case in onRequestPermissionsResult, or a later grant
            // would never start the service.
            triggersFragment.requestPermissions(STORAGE_PERMISSIONS, 3);
        }
    }

    static void onRequestPermissionsResult(TriggersFragment triggersFragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    triggersFragment.startService();
                }
                break;
        }
    }
}
