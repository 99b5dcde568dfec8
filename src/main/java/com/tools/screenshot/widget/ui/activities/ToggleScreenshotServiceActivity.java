/*
 * Toggles the screenshot service once per launch and then closes: a running service is stopped,
 * otherwise storage permissions are checked or requested before a start. The screenshot manager is
 * given this activity and reports back through the Listener callbacks, each of which finishes the
 * activity, and activity results are forwarded to it.
 */
package com.tools.screenshot.widget.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.UIComponent;

import permissions.dispatcher.PermissionUtils;

/**
 * Invisible screen behind the widget: it stops a running service, or starts it (asking for storage
 * access and the capture consent as needed), then closes.
 */
public class ToggleScreenshotServiceActivity extends Activity implements ScreenshotManager.Listener {

    /**
     * Both must be granted before a start; the request in onCreate asks for them together.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private ScreenshotManager screenshotManager;
    private Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UIComponent component = DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        screenshotManager = component.screenshotManager();
        analytics = component.analytics();
        // Set before start() or stop() below, so the manager already has the activity and the
        // listener if it reports back right away.
        screenshotManager.withActivity(this);
        screenshotManager.setListener(this);

        // Skipped when the activity is recreated, so a rotation during the flow does not toggle
        // the service a second time.
        if (savedInstanceState == null) {
            if (screenshotManager.isRunning()) {
                screenshotManager.stop();
                analytics.logStopScreenshotService("widget");
            } else if (PermissionUtils.hasSelfPermissions(this, STORAGE_PERMISSIONS)) {
                startService();
            } else {
                ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 3);
            }
        }
    }

    private void startService() {
        screenshotManager.start();
        analytics.logStartScreenshotService("widget");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A single denied permission closes the screen without starting the service.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            startService();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on unfiltered, leaving the request code for the manager to check.
        screenshotManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(boolean success) {
        finish();
    }

    @Override
    public void onStop(boolean success) {
        finish();
    }
}
