/*
 * Drives SetupActivity through the media-projection consent round trip, with Robolectric standing
 * in for the device. It checks how the outcome is kept under "root_status_preference" and that
 * control always passes on to MainActivity. checkWithConsent is the shared path: it builds the
 * activity, answers the consent request that setup() started, waits for the activity to finish and
 * asserts the hand-off. A separate test calls the presenter's root screenshotter directly and
 * expects it to fail with an IOException.
 */
package com.tools.screenshot.setup.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.shadows.ShadowMediaProjection;
import com.tools.screenshot.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import static com.tools.screenshot.screenshot.ScreenshotTriggersServiceTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetupActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Takes the resultCode to return for the consent request. It relies on setup() having started
     * an activity for result; if none was started, getNextStartedActivityForResult yields null and
     * the test fails there. Returns the activity once it is finishing and has started
     * MainActivity.
     */
    private SetupActivity checkWithConsent(int result) throws Exception {
        final SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        final ShadowActivity shadow = shadowOf(activity);
        // Answers the pending request with the given code and the consent data from
        // ShadowMediaProjection, just as the system would after the consent screen.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, result, ShadowMediaProjection.consentResult());
        // Finishing is not checked at once. The shared await helper is handed this condition to
        // wait on.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    @Test
    public void aDeviceThatCapturesIsStoredAsSuchOncePerVersion() throws Exception {
        // The output folder is set, and storage permissions granted, before the activity runs, so
        // the check after consent finds a real folder.
        final File saveDir = new File(Environment.getExternalStorageDirectory(), "shots");
        OutputDirectorySetting.set(prefs, saveDir);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        checkWithConsent(Activity.RESULT_OK);

        // RESULT_OK must store true. The folder must also exist and be empty: saveDir.list() would
        // be null for a missing folder.
        assertTrue(prefs.getBoolean("root_status_preference", false));
        assertEquals(0, saveDir.list().length);
        // A second run finishes during setup() and forwards to MainActivity, with no consent round
        // trip in between.
        final SetupActivity again = Robolectric.buildActivity(SetupActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSuCaptureThatFailsIsNoImage() throws Exception {
        final SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // This machine's su is no device's: it refuses, or its shell finds no screencap.
        try {
            // Any normal return reaches fail(). Only an IOException counts as the expected
            // outcome.
            activity.presenter.rootedDevicedScreenshoter.takeScreenshotSynchronously(new File(app.getCacheDir(), "su.png").getPath());
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void refusedConsentCountsAsADeviceThatCannotCapture() throws Exception {
        // Starting from true proves the cancel writes false. Reading with a default of true means
        // a missing key would also fail the assertion.
        prefs.edit().putBoolean("root_status_preference", true).commit();
        checkWithConsent(Activity.RESULT_CANCELED);
        assertFalse(prefs.getBoolean("root_status_preference", true));
    }
}
