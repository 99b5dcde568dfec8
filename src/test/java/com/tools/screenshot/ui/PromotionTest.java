/*
 * Checks the promotion features of MainActivity and EditActivity. On the triggers screen, the
 * expected ad failures must be logged in order and leave the toggle usable. EditActivity must get
 * its banner ad view. The rate dialog must appear on back press only when due. The share dialog
 * must work while plus-one and invite stay hidden. Each test builds MainActivity through main(),
 * which also runs posted work. @Before stores the current versionCode, so the setup redirect never
 * interferes.
 */
package com.tools.screenshot.ui;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.tools.screenshot.R;
import com.tools.screenshot.triggers.ui.fragments.TriggersFragment;
import com.tools.screenshot.ui.edit.image.EditActivity;
import com.tools.screenshot.viewer.ViewerFixtures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ads, rate, share-app and +1 on a machine with no ad network and no Play services; billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setupCheckRan() throws Exception {
        // Uses the installed versionCode instead of a fixed value, so the marker matches this
        // build.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("last_checked_preference",
                app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode).commit();
    }

    private MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work the activity posted during setup, such as ad loading, before the
        // test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theTriggersAdFallsFromFacebookToFlurryToTheBannerAndTheScreensStayWhole() throws Exception {
        // Clearing the log leaves only this build's messages. Error-level messages are then joined
        // with newlines, so ordered searches can run across them.
        ShadowLog.clear();
        TriggersFragment fragment = (TriggersFragment) main().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        StringBuilder failures = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.ERROR) failures.append(item.msg).append('\n');
        }
        int facebook = failures.indexOf("facebook native ad placement=YOUR_FACEBOOK_PLACEMENT_ID_TRIGGERS errorCode=1000");
        // The native placement's failure must be logged, and a later "type=FETCH" error must
        // appear after it, which checks the order of the fallback.
        assertTrue(facebook >= 0 && failures.indexOf("type=FETCH", facebook) > facebook);
        // the express banner is asked for, finds none; no ad view is put on the screen
        assertNotNull(ReflectionHelpers.getField(fragment, "adView"));
        // Private fields are read by reflection: adView must be set and nativeAdView must stay
        // null, while the toggle button remains on screen.
        assertNull(ReflectionHelpers.getField(fragment, "nativeAdView"));
        assertTrue(fragment.getView().findViewById(R.id.btn_service_toggle).isShown());

        File image = new File(ViewerFixtures.screenshotFolder(), "a.png");
        // Writes a real 8x8 PNG into the screenshot folder, so EditActivity has an image to open.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        EditActivity edit = Robolectric.buildActivity(EditActivity.class,
                new Intent(app, EditActivity.class).putExtra("IMAGE", image.getAbsolutePath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) edit.findViewById(R.id.banner_layout)).getChildAt(0) instanceof AdView);
        // The banner's first child is an AdView, and the activity did not finish, so it accepted
        // the image.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theRateDialogShowsOnTheWayOutOnlyWhenDue() {
        MainActivity activity = main();
        // With no due date stored, back exits at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Storing 1 under the date key makes the dialog due, as the next back press then shows it
        // instead of exiting.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("show_rate_dialog_on_date", 1).commit();
        activity = main();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rate_5_stars).performClick();
        // The five-star choice opens the app's store page, built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Once the dialog is dismissed, back exits again instead of showing it a second time.
        rate.dismiss();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMenuSharesTheAppAndHidesPlusOneAndInviteWithoutPlayServices() {
        MainActivity activity = main();
        // With no Play services, the plus-one item is hidden.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_plus_one).isVisible());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        // Invite is GONE in the share dialog. The share button sends ACTION_SEND with text that
        // ends in the share link.
        assertEquals(View.GONE, share.findViewById(R.id.invite).getVisibility());
        share.findViewById(R.id.share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.example/share"));

        // The rate menu item shows the dialog even though no due date is set.
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
