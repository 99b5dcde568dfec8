/*
 * Drives VideosFragment in a Robolectric host over a fresh folder holding older.mp4 and
 * newer.v2.mp4, and checks what its row actions do to intents, the clipboard, the list and the
 * files on disk. Each test starts with openList, which fills the folder, hosts the fragment and
 * waits until both rows are bound. popup then long-clicks row 0 and hands one menu item to the
 * popup's click listener. Row 0 holds newer.v2.mp4, as the first test's play intent shows, so
 * every action hits that file, while older.mp4 stays as the untouched or clashing one.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.player.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.time.Duration;

import static com.tools.screenshot.viewer.ViewerFixtures.await;
import static com.tools.screenshot.viewer.ViewerFixtures.file;
import static com.tools.screenshot.viewer.ViewerFixtures.host;
import static com.tools.screenshot.viewer.ViewerFixtures.videoFolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {

    private AppCompatActivity activity;
    private VideosFragment fragment;
    private File dir;
    private File older;
    private File newer;

    private void openList() throws Exception {
        dir = videoFolder();
        older = file(dir, "older.mp4", 100, 10);
        newer = file(dir, "newer.v2.mp4", 100, 1);
        fragment = new VideosFragment();
        activity = host(fragment);
        awaitCount(2);
    }

    private void awaitCount(int count) throws Exception {
        // The count alone is not enough: the adapter can report two items before row 0 has a view
        // holder that can be clicked.
        await(() -> fragment.recyclerView.getAdapter().getItemCount() == count
                && fragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
    }

    private void popup(int itemId) {
        // Always row 0; the item found by id goes to the same listener a user's tap on the menu
        // would reach.
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void tapPlaysTheNewestVideoAndThePopupSharesAndCopiesItsName() throws Exception {
        openList();

        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(newer), play.getData());

        popup(R.id.share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        // Sharing must hand out a content URI, unlike the plain file URI the player receives
        // above.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        popup(R.id.name);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The whole file name is copied, with both dots and the extension.
        assertEquals("newer.v2.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteCanBeUndoneElseTheFileGoes() throws Exception {
        openList();

        popup(R.id.delete);
        // Half a second of looper time is enough for the row to leave the list.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        fragment.coordinatorLayout.findViewById(android.support.design.R.id.snackbar_action).performClick();
        awaitCount(2);
        // Five seconds on the looper clock would let a delayed deletion run, so the file surviving
        // shows the undo cancelled it.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(newer.exists());

        popup(R.id.delete);
        // This time nothing is undone, so after the same five seconds the file goes; await covers
        // a deletion that finishes after the looper work.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> !newer.exists());
        assertTrue(older.exists());
    }

    @Test
    public void renameKeepsTheExtension() throws Exception {
        openList();
        // Kept across both rename attempts so its renaming flag and current file can be read
        // afterwards.
        VideoItem item = (VideoItem) ((VideoItemAdapter) fragment.recyclerView.getAdapter()).getAdapterItem(0);

        // The name another video has fails, and the row is no longer busy.
        popup(R.id.rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_text);
        // The dialog offers the name with only the last extension cut off.
        assertEquals("newer.v2", name.getText().toString());
        // With .mp4 added back this becomes older.mp4, which already exists, so the rename must
        // fail.
        name.setText("older");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The snackbar appearing is how the test sees the failure reported.
        await(() -> fragment.coordinatorLayout.findViewById(android.support.design.R.id.snackbar_action) != null);
        assertFalse(item.renaming);

        popup(R.id.rename);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        name = dialog.findViewById(R.id.edit_text);
        name.setText("holiday");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The typed name gets the old extension back.
        File renamed = new File(dir, "holiday.mp4");
        // Both must hold at once: the item points at the new file and is no longer marked busy.
        await(() -> renamed.equals(item.video.getFile()) && !item.renaming);
        assertTrue(renamed.exists());
        assertFalse(newer.exists());
    }
}
