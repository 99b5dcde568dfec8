/*
 * Checks how MainActivity routes the user. On launch without the stored setup marker it hands off
 * to SetupActivity; otherwise it shows TriggersFragment with the drawer. The drawer items either
 * swap the fragment in content_frame or start another activity. The @Before method stores
 * last_checked_preference so every test except the launcher one gets the normal screen. shown()
 * and select() are the shared helpers: select fires a drawer item by id, and shown reads the
 * fragment after pending transactions run.
 */
package com.tools.screenshot.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.tools.screenshot.R;
import com.tools.screenshot.localize.TranslateActivity;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.setup.ui.activities.SetupActivity;
import com.tools.screenshot.triggers.ui.fragments.TriggersFragment;
import com.tools.screenshot.ui.billing.GoPremiumActivity;
import com.tools.screenshot.ui.browser.BrowserActivity;
import com.tools.screenshot.ui.promotion.OtherAppsActivity;
import com.tools.screenshot.viewer.fragments.ImagesFragment;
import com.tools.screenshot.viewer.fragments.VideosFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fragment commits are queued. Without executePendingTransactions, findFragmentById could
     * still return the previous fragment.
     */
    private static Fragment shown(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Fires the drawer item's action by id, with flags 0, without opening the drawer.
     */
    private static void select(MainActivity activity, int drawerItemId) {
        activity.navigationView.getMenu().performIdentifierAction(drawerItemId, 0);
    }

    @Before
    public void setupCheckRan() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("last_checked_preference", 1).commit();
    }

    @Test
    public void theLauncherRunsTheSetupCheckFirstOnANewVersion() {
        // Clearing every preference removes the marker set in @Before. Only create() runs, and
        // that alone must finish the activity and start SetupActivity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(SetupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startsOnTriggersWithTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(shown(activity) instanceof TriggersFragment);
        assertTrue(activity.navigationView.getMenu().findItem(R.id.drawer_item_type_triggers).isChecked());
        // The premium item stays visible, which the drawer test below relies on to click it.
        assertTrue(activity.navigationView.getMenu().findItem(R.id.drawer_item_type_go_premium).isVisible());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Images and Videos replace the fragment in place. Settings is started for result, while
        // the rest are started plainly.
        select(activity, R.id.drawer_item_type_images);
        assertTrue(shown(activity) instanceof ImagesFragment);
        select(activity, R.id.drawer_item_type_videos);
        assertTrue(shown(activity) instanceof VideosFragment);

        select(activity, R.id.drawer_item_type_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        // screens and items are parallel arrays: index i pairs a drawer item with the activity it
        // must start.
        Class<?>[] screens = {BrowserActivity.class, GoPremiumActivity.class, OtherAppsActivity.class, TranslateActivity.class};
        int[] items = {R.id.drawer_item_type_browser, R.id.drawer_item_type_go_premium,
                R.id.drawer_item_type_other_apps, R.id.drawer_item_type_translate};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i]);
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void openWithSettingsStartsSettingsOverTriggersAndRecreatesOnChange() {
        // The Integer cast makes Java pick putExtra(String, Serializable), so the extra is stored
        // as a Serializable rather than an int. START_SERVICE is false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("OPEN_WITH", (Integer) R.id.drawer_item_type_settings)
                .putExtra("START_SERVICE", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);

        // The settings screen opens on top: TriggersFragment is still shown underneath.
        assertTrue(shown(activity) instanceof TriggersFragment);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());

        // A RESULT_OK from settings, once the looper runs, must leave the controller holding a new
        // activity instance.
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // recreated, so that the new theme and language apply
        assertNotSame(activity, controller.get());
    }
}
