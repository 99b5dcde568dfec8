/*
 * Exercises TriggersFragment inside MainActivity in two cases: with root_status_preference set to
 * true, and with it left unset. With capture, the toggle asks for storage, then for consent, then
 * starts ScreenshotTriggersService. The service's foreground notification captures on tap and
 * stops the service from its last action. Without capture, only the unsupported message and the
 * reduced set of triggers show, and the message can be dismissed for good.
 */
package com.tools.screenshot.triggers.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TriggersFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Stores last_checked_preference first, so MainActivity shows its content rather than
     * diverting to setup. Then returns whatever sits in content_frame, cast to TriggersFragment;
     * the cast throws if another fragment is shown.
     */
    private static TriggersFragment triggersScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("last_checked_preference", 1).commit();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (TriggersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void toggleAsksForStorageAndConsentThenRunsTheServiceWhoseNotificationStopsIt() throws Exception {
        // Marks the device as able to capture, so the toggle path is offered. The second test
        // leaves this unset.
        prefs.edit().putBoolean("root_status_preference", true).commit();
        final TriggersFragment fragment = triggersScreen();
        final ShadowActivity activity = shadowOf(fragment.getActivity());

        fragment.serviceToggleButton.performClick();
        assertTrue(Arrays.asList(activity.getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Pops the activity started for result by the click, so that the pop after the permission
        // answer returns the request that follows it.
        activity.getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 3 with two grant results of 0, which is PackageManager.PERMISSION_GRANTED.
        // The permission names are left null.
        fragment.onRequestPermissionsResult(3, new String[2], new int[]{0, 0});
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, ShadowMediaProjection.consentResult());

        // Consent with RESULT_OK must start the service, and the button must switch to its stop
        // label.
        final Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScreenshotTriggersService.class.getName(), started.getComponent().getClassName());
        assertEquals(app.getString(R.string.stop_service), fragment.serviceToggleButton.getText().toString());

        // Builds the service from the exact intent the fragment sent and runs create and
        // startCommand (flags 0, startId 1), so it posts its foreground notification.
        final ScreenshotTriggersService service = Robolectric.buildService(ScreenshotTriggersService.class, started).create().startCommand(0, 1).get();
        final Notification notification = shadowOf(service).getLastForegroundNotification();
        // Tapping the notification body sends an intent with the capture action from
        // ScreenshotTriggersService.intentCapture.
        assertEquals(ScreenshotTriggersService.intentCapture(app).getAction(),
                shadowOf(notification.contentIntent).getSavedIntent().getAction());
        // The stop action is expected to be the last one. After sending it, the main looper is
        // idled so its handling runs before the checks.
        final Notification.Action stop = notification.actions[notification.actions.length - 1];
        assertEquals(app.getString(R.string.stop), stop.title.toString());
        stop.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        // The service is stopped, and the fragment, which is still attached, shows the start label
        // again.
        assertEquals(ScreenshotTriggersService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.start_service), fragment.serviceToggleButton.getText().toString());
    }

    @Test
    public void withoutCaptureOnlyButtonsComboIsOfferedAndTheMessageCanBeHiddenForGood() {
        final TriggersFragment fragment = triggersScreen();
        // With root_status_preference unset, shake_device is absent and label_reason shows
        // unsupported_device.
        assertNull(fragment.getView().findViewById(R.id.shake_device));
        final TextView reason = fragment.getView().findViewById(R.id.label_reason);
        assertEquals(app.getString(R.string.unsupported_device), reason.getText().toString());

        // The don't-show-again link opens an AlertDialog; confirming it and idling the looper
        // hides the reason.
        fragment.getView().findViewById(R.id.dont_show_again).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(fragment.getView().findViewById(R.id.label_reason));
        // A freshly built screen also lacks the reason, so the choice is kept in preferences
        // rather than only in the view.
        assertNull(triggersScreen().getView().findViewById(R.id.label_reason));
    }
}
