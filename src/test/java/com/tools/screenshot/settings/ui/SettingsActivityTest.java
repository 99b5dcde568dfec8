/*
 * Robolectric tests of SettingsActivity's tabs: app, screenshot and, when root_status_preference
 * is true, video. Preferences are changed through set, which calls the change listener as a user's
 * click would. The values are then read back through AppSettings, ScreenshotSettings and
 * RecorderSettings, all built over the same default shared preferences, so each test checks both
 * the screen and the stored value. set and answer are public and static because VideoScreensTest
 * reuses them. The settings helper writes the root flag before building the activity; with it
 * there are three tabs, and without it there are two.
 */
package com.tools.screenshot.settings.ui;

import ab.preferences.SimpleSharedPreferences;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;

import com.mikepenz.fastadapter_extensions.dialog.FastAdapterBottomSheetDialog;
import com.tools.screenshot.R;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.activities.ImageOverlaySettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.activities.TextOverlaySettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoSettingsActivity;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** What a click or a dialog does: the change listener may refuse the value. */
    public static void set(Preference p, Object value) {
        // The change listener runs first and may refuse the value; only when it accepts, or when
        // there is none, is the value stored, as a real click does.
        Preference.OnPreferenceChangeListener listener = p.getOnPreferenceChangeListener();
        if (listener == null || listener.onPreferenceChange(p, value)) {
            // The value must match the preference kind: a String for list and text preferences and
            // a Boolean otherwise. A mismatch throws ClassCastException.
            if (p instanceof ListPreference) ((ListPreference) p).setValue((String) value);
            else if (p instanceof EditTextPreference) ((EditTextPreference) p).setText((String) value);
            else ((TwoStatePreference) p).setChecked((Boolean) value);
        }
    }

    /** The user answers the system's permission dialog. */
    public static void answer(Activity activity, String permission, boolean granted) {
        // The permission is granted before the result is delivered, so any check the activity
        // makes on receipt already sees it.
        if (granted) shadowOf(activity.getApplication()).grantPermissions(permission);
        // This answers the pending permission request, which Robolectric records as a started
        // activity for result. Without a pending request there is no intent to answer. Result 0 is
        // PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{granted ? 0 : -1}));
    }

    private SettingsActivity settings() {
        // The flag is written before the activity is built, so the tab layout sees it on creation;
        // committing makes it visible at once.
        prefs.edit().putBoolean("root_status_preference", true).commit();
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static <T extends Fragment> T tab(SettingsActivity activity, int position, Class<T> type) {
        // Selecting the page makes the pager add its fragment. executePendingTransactions commits
        // that now, so getFragments can find it.
        activity.viewPager.setCurrentItem(position);
        activity.getFragmentManager().executePendingTransactions();
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // The AssertionError names the fragment class that was not found.
        throw new AssertionError(type);
    }

    @Test
    public void appTabChangesThemeAndLanguageByRestartingAndStoresTheOthers() {
        SettingsActivity activity = settings();
        // There are three tabs because settings() set the root flag.
        assertEquals(3, activity.tabLayout.getTabCount());
        PreferenceFragment fragment = tab(activity, 0, AppSettingsFragment.class);

        fragment.findPreference("screenshot_app_theme").performClick(fragment.getPreferenceScreen());
        RecyclerView grid = ((FastAdapterBottomSheetDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // Measuring and laying out the grid makes it bind view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 500, 500);
        // A recycled cell shows its circle again when it is bound anew.
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(1);
        // Recycling and rebinding cell 1 checks that its drawable is restored after recycling
        // clears it.
        grid.getAdapter().onViewRecycled(cell);
        grid.getAdapter().onBindViewHolder(cell, 1, Collections.emptyList());
        assertNotNull(((ImageView) cell.itemView).getDrawable());
        // Picking the first theme finishes the activity with RESULT_OK, and a newly built activity
        // then resolves colorPrimary to blue.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TypedValue primary = new TypedValue();
        settings().getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(app.getResources().getColor(R.color.blue), primary.data);

        activity = settings();
        fragment = tab(activity, 0, AppSettingsFragment.class);
        set(fragment.findPreference(LanguageSetting.KEY), "1");
        assertTrue(activity.isFinishing());
        assertEquals("en", LanguageSetting.getLocale(app, prefs));

        set(fragment.findPreference("stop_service_on_phone_lock"), true);
        set(fragment.findPreference("auto_start_service"), true);
        set(fragment.findPreference("app_notification_priority"), "2");
        set(fragment.findPreference("toogle_overlay_trigger_pref"), true);
        // These are built over the same preferences, so they read exactly what the preference
        // clicks stored.
        AppSettings appSettings = new AppSettings(app, prefs, SimpleSharedPreferences.create(app));
        assertTrue(appSettings.stopOnScreenOff() && appSettings.autoStart() && appSettings.toggleOverlayButtonFromNotification());
        assertEquals(2, appSettings.notificationPriority());
        // Without a camera the video tab offers no camera entries.
        assertNull(tab(activity, 2, VideoSettingsFragment.class).findPreference(app.getString(R.string.pref_show_camera)));
    }

    @Test
    public void withoutRootTheOverlayToggleAndTheVideoTabAreNotOffered() {
        // root_status_preference is never written here, so only two tabs exist and the overlay
        // toggle is absent.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(2, activity.tabLayout.getTabCount());
        assertNull(tab(activity, 0, AppSettingsFragment.class).findPreference("toogle_overlay_trigger_pref"));
    }

    @Test
    public void screenshotTabSetsFormatDelayFolderAndAfterCaptureActions() {
        SettingsActivity activity = settings();
        // The screenshot tab is at position 1.
        ScreenshotSettingsFragment fragment = tab(activity, 1, ScreenshotSettingsFragment.class);
        ScreenshotSettings settings = new ScreenshotSettings(app, prefs, SimpleSharedPreferences.create(app));

        set(fragment.findPreference("screenshot_image_format"), "1");
        set(fragment.findPreference("screenshot_delay"), "3");
        // Every flag is set to true except vibrate, which is set to false, so each getter is shown
        // to read its own key.
        String[] keys = {"vibrate_after_capture", "play_sound_after_capture", "display_msg_after_capture",
                app.getString(R.string.pref_save_screenshot_silently), "heads_up_notification_pref", "remove_promotional_msg"};
        for (String key : keys) {
            set(fragment.findPreference(key), !"vibrate_after_capture".equals(key));
        }
        assertEquals(Bitmap.CompressFormat.JPEG, settings.compressFormat());
        assertEquals("jpg", settings.format());
        // A delay of "3" is stored in seconds and read back as 3000 ms.
        assertEquals(3000L, settings.delayMillis());
        assertFalse(settings.vibrate());
        assertTrue(settings.playSound() && settings.displayMessage() && settings.saveSilently()
                && settings.showHeadsUpNotification() && settings.removePromotion());

        // The expected folder is "Shots" beside the current save location, since the picker opens
        // at that location's parent.
        File chosen = new File(settings.saveLocation().getParent(), "Shots");
        Preference folder = fragment.findPreference("screenshot_output_dir");
        folder.performClick(fragment.getPreferenceScreen());
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(settings.saveLocation().getParent(), picker.intent.getStringExtra("nononsense.intent.START_PATH"));
        // The real picker activity is run on the intent, so creating and selecting a folder goes
        // through its own UI.
        CustomFragmentFilePickerActivity pickerActivity =
                Robolectric.buildActivity(CustomFragmentFilePickerActivity.class, picker.intent).setup().get();
        pickerActivity.findViewById(R.id.new_folder).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Shots");
        // Confirming the dialog creates "Shots". The looper is then idled so the picker can finish
        // before Select is pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickerActivity.findViewById(R.id.select).performClick();
        Intent result = shadowOf(pickerActivity).getResultIntent();

        // The picker's result is handed back to the settings activity as if the picker had
        // returned it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        assertEquals(chosen, new File(result.getData().getPath()));
        assertEquals(chosen, settings.saveLocation());
        // The preference summary shows the absolute path of the chosen folder.
        assertEquals(chosen.getAbsolutePath(), folder.getSummary());
    }

    @Test
    public void videoTabAsksForTheCameraAndKeepsItOffWhenRefused() {
        // The camera feature is declared so the video tab offers camera entries, unlike the first
        // test.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        SettingsActivity activity = settings();
        VideoSettingsFragment fragment = tab(activity, 2, VideoSettingsFragment.class);
        RecorderSettings recorder = new RecorderSettings(app, prefs, SimpleSharedPreferences.create(app), null, null);
        TwoStatePreference camera = (TwoStatePreference) fragment.findPreference(app.getString(R.string.pref_show_camera));

        set(camera, true);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answer(activity, Manifest.permission.CAMERA, false);
        assertFalse(camera.isChecked() || recorder.showCamera());

        set(camera, true);
        answer(activity, Manifest.permission.CAMERA, true);
        assertTrue(camera.isChecked());
        assertTrue(recorder.showCamera());
        // These arrays are parallel: each key's intent must open the activity at the same index.
        Class<?>[] screens = {CameraSettingsActivity.class, VideoSettingsActivity.class, StopSettingsActivity.class,
                ImageOverlaySettingsActivity.class, TextOverlaySettingsActivity.class};
        String[] keys = {"camera_settings", "video_options", "stop_options", "image_overlay", "text_overlay"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(screens[i].getName(), fragment.findPreference(keys[i]).getIntent().getComponent().getClassName());
        }
    }
}
