/*
 * Checks the capture widget end to end under Robolectric: a freshly created widget shows a dimmed
 * icon, and a first tap opens ToggleScreenshotServiceActivity. That activity asks for a result,
 * which the test answers with media-projection consent, then starts ScreenshotTriggersService and
 * the icon lights up; a second tap stops the service and dims it again. tap clicks the icon and
 * builds the activity from the intent that click started, and icon reads the widget's current
 * view.
 */
package com.tools.screenshot.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.shadows.ShadowMediaProjection;
import com.tools.screenshot.widget.ui.activities.ToggleScreenshotServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ImageView icon(int widgetId) {
        // Runs pending main-looper work first so the widget view reflects the latest update before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(R.id.icon);
    }

    private ToggleScreenshotServiceActivity tap(int widgetId) {
        icon(widgetId).performClick();
        final Intent toggle = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ToggleScreenshotServiceActivity.class, toggle).setup().get();
    }

    @Test
    public void tappingTheWidgetStartsAndStopsTheServiceAndItShowsTheState() {
        // The preference and storage permissions are set up front, before the widget or the toggle
        // activity exist.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("root_status_preference", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ScreenshotCaptureAppWidgetProvider.class, R.layout.widget_capture);
        // 96 is the stopped look and 255 the running one, as the later assertions show.
        assertEquals(96, icon(widget).getImageAlpha());

        final ToggleScreenshotServiceActivity starter = tap(widget);
        final ShadowActivity shadow = shadowOf(starter);
        // The request's own intent comes back with RESULT_OK and the shadow's consent data, as if
        // the user allowed capture.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, ShadowMediaProjection.consentResult());
        assertEquals(ScreenshotTriggersService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(starter.isFinishing());
        assertEquals(255, icon(widget).getImageAlpha());

        // The stopping tap's activity also finishes straight away, and the service stop is checked
        // next.
        assertTrue(tap(widget).isFinishing());
        assertEquals(ScreenshotTriggersService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(96, icon(widget).getImageAlpha());
    }
}
