/*
 * Gates ImagesFragment.loadImages behind the two storage permissions: loadImagesWithCheck loads at
 * once when both are held and otherwise asks the system, and onRequestPermissionsResult loads only
 * if every requested permission was granted.
 */
package com.tools.screenshot.viewer.fragments;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ImagesFragmentPermissionsDispatcher {

  /**
   * Both are requested together; images load only when every one is granted.
   */
  private static final String[] storagePermissions = new String[]{
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  static void loadImagesWithCheck(ImagesFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(
        fragment.getActivity(), storagePermissions)) {
      fragment.loadImages();
    }
    else {
      // Request code 7 must match the case in onRequestPermissionsResult; changing only one of
      // them stops images loading after a grant.
      fragment.requestPermissions(
          storagePermissions,
          7);
    }
  }

  static void onRequestPermissionsResult(ImagesFragment fragment, int requestCode, int[] grantResults) {
    // Results for any other request code are ignored.
    switch (requestCode) {
      case 7:
        // A denial loads nothing; the next loadImagesWithCheck asks again.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          fragment.loadImages();
        }
        break;
    }
  }
}
