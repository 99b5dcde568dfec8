/*
 * Checks what happens on a boot broadcast. With default preferences nothing starts. Once auto
 * start is on, with the two other stored values, the receiver opens the main screen. That screen
 * asks for screen capture consent. Given consent, it starts the screenshot triggers service and
 * its toggle button then shows the stop label.
 */
package com.tools.screenshot.receivers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.shadows.ShadowMediaProjection;
import com.tools.screenshot.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnRebootReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void afterBootTheServiceIsStartedAgainOnlyWhenSet() {
        // Under default preferences the boot broadcast must start no activity.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // commit() writes synchronously, so the next broadcast already sees these values.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("auto_start_service", true).putBoolean("root_status_preference", true)
                .putInt("last_checked_preference", 1).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver does not start the service itself; it opens the main screen, which asks for
        // consent first.
        final Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        final ShadowActivity activity = shadowOf(main);
        // The main screen's request for consent is answered with RESULT_OK and the consent result
        // data made by the shadow projection.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, ShadowMediaProjection.consentResult());
        Intent started;
        // Started services with no component are skipped until the first one with a component is
        // found.
        do {
            // The billing library's bind to the store comes first when no earlier test made it.
            started = shadowOf(app).getNextStartedService();
        } while (started.getComponent() == null);
        assertEquals(ScreenshotTriggersService.class.getName(), started.getComponent().getClassName());
        // The toggle label switches to "stop" once the service is running.
        assertEquals(app.getString(R.string.stop_service), ((TextView) main.findViewById(R.id.btn_service_toggle)).getText().toString());
    }
}
