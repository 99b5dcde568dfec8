/*
 * Callback the presenter uses to have its screen request camera permission.
 */
package com.tools.screenshot.settings.video.ui;

interface VideoSettingsView {
    void enableCameraPreferenceWithPermissionCheck();
}
