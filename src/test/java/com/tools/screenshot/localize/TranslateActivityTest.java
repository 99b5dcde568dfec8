/*
 * Checks the translation help screen. It shows the app version and hides the invite item when Play
 * services are absent. Its floating menu starts expanded and folds itself after two seconds of
 * looper time. The translate and report buttons start an email only once a mail app resolves a
 * send intent. The click helper runs each click, drains the main looper and returns whatever
 * activity was started, or null.
 */
package com.tools.screenshot.localize;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.PackageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Click handlers may post work, so the looper is idled before reading the next started
     * activity; null means nothing was launched.
     */
    private Intent click(TranslateActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void itsButtonsEmailSupportOnceAnEmailAppIsThere() {
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        // The label must match the version that PackageUtils reads for the app.
        assertEquals(PackageUtils.getVersion(app), activity.labelVersion.getText().toString());
        // no Play services here: no invite
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.invite).isVisible());
        // The menu opens expanded and must close by itself once two seconds pass on the main
        // looper.
        assertTrue(activity.floatingActionsMenu.isExpanded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.floatingActionsMenu.isExpanded());
        // With no app that handles the send intent, the button starts nothing.
        assertNull(click(activity, R.id.translate));

        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "mail.Send";
        // Registers a mail app for ACTION_SEND with type "plain/text"; the button's intent must
        // match this exactly to resolve.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("plain/text"), mail);
        Intent email = click(activity, R.id.translate);
        // Both buttons send to the same app, differing only in the body text checked below.
        assertEquals(app.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.i_want_to_translate), email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.report_translation_issues),
                click(activity, R.id.report_issues).getStringExtra(Intent.EXTRA_TEXT));
    }
}
