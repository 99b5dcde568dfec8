/*
 * Covers small utilities: the video picker built through its Dagger-style factory, duration
 * formatting, tolerant parsing and Bolts task results. The picker test launches a pick for result,
 * then feeds results back with matching and non-matching request codes. It records what reaches
 * the listener.
 */
package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import bolts.Task;

import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.picker.PickerModule_VideoPickerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void videoPickerAsksForExternalVideosAndHandsBackThePick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The picker is built exactly as the generated factory supplies it, from a fresh
        // `PickerModule`.
        MediaPicker picker = PickerModule_VideoPickerFactory.create(new PickerModule()).get();
        List<Uri> picked = new ArrayList<>();
        // The listener records every delivery, including null, so the order of entries shows which
        // results were passed on.
        picker.setPickListener(picked::add);

        picker.pick(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
        assertEquals("video/*", started.intent.getType());

        Uri video = Uri.parse("content://media/external/video/media/7");
        // A request code other than the one the picker started with returns false and delivers
        // nothing. That is why `picked` holds only two entries below.
        assertFalse(picker.handleActivityResult(started.requestCode + 1, Activity.RESULT_OK, new Intent().setData(video)));
        assertTrue(picker.handleActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(video)));
        // A cancelled result with no intent is still claimed by the picker, and it delivers null
        // to the listener.
        assertTrue(picker.handleActivityResult(started.requestCode, Activity.RESULT_CANCELED, null));
        assertEquals(video, picked.get(0));
        assertNull(picked.get(1));
    }

    @Test
    public void durations() {
        assertEquals("00:00", TimeUtils.formatDuration(0, TimeUnit.SECONDS));
        // 65,999 ms is truncated to 65 s, giving 01:05 with no rounding up to 01:06.
        assertEquals("01:05", TimeUtils.formatDuration(65_999, TimeUnit.MILLISECONDS));
        // 3665 s is 1 h 1 m 5 s; once hours appear they lead the text without zero padding.
        assertEquals("1:01:05", TimeUtils.formatDuration(3665, TimeUnit.SECONDS));
        // 5,400 ms shows as whole seconds only, and zero leading units are dropped. A zero seconds
        // part after minutes is kept, as "1m 0s" shows.
        assertEquals("5s", TimeUtils.getReadableDuration(5_400, TimeUnit.MILLISECONDS));
        assertEquals("1m 0s", TimeUtils.getReadableDuration(60_000, TimeUnit.MILLISECONDS));
        assertEquals("1h 0m 5s", TimeUtils.getReadableDuration(3605, TimeUnit.SECONDS));
    }

    @Test
    public void parsingFallsBackToTheDefault() {
        assertEquals(1280, ParseUtils.parseInt("1280", 0));
        // "3.5" is not an integer, so the default 3 comes back.
        assertEquals(3, ParseUtils.parseInt("3.5", 3));
        assertEquals(11, ParseUtils.parseInt(null, 11));
        assertFalse(ParseUtils.parseBoolean("false", true));
        assertTrue(ParseUtils.parseBoolean("TRUE", false));
        // "yes" is neither true nor false, and the result equals the supplied default.
        assertTrue(ParseUtils.parseBoolean("yes", true));
    }

    @Test
    public void taskResultIsNullWhenFaultedOrCancelled() {
        assertEquals("done", TaskUtils.getResult(Task.forResult("done")));
        // Faulted and cancelled tasks both yield null rather than throwing.
        assertNull(TaskUtils.getResult(Task.<String>forError(new Exception("failed"))));
        assertNull(TaskUtils.getResult(Task.<String>cancelled()));
    }
}
