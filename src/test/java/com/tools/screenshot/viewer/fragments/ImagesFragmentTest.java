/*
 * Tests the screenshot grid fragment hosted in a bare AppCompat activity. `openGrid` waits until
 * loading ends with the expected count. `cell` waits for a bound view holder at a position. `open`
 * taps a cell and reads which file the slider was started on. `select` long-clicks to start action
 * mode, taps further cells, and pulls the `ActionMode` out of the adapter's private helper by
 * reflection. Together these cover ordering, sorting, sharing, deleting, favorites, grid spacing,
 * the empty view and permission denial.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter_extensions.ActionModeHelper;
import com.tools.screenshot.R;
import com.tools.screenshot.adapters.ImagesAdapter;
import com.tools.screenshot.ui.slider.ImageSliderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static com.tools.screenshot.viewer.ViewerFixtures.await;
import static com.tools.screenshot.viewer.ViewerFixtures.file;
import static com.tools.screenshot.viewer.ViewerFixtures.host;
import static com.tools.screenshot.viewer.ViewerFixtures.screenshotFolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagesFragmentTest {

    private AppCompatActivity activity;
    private ImagesFragment fragment;

    /**
     * Loading is done only when the count matches and the refresh spinner has stopped. Checking
     * the count alone could pass mid-refresh.
     */
    private void openGrid(int expectedCount) throws Exception {
        fragment = ImagesFragment.newInstance();
        activity = host(fragment);
        await(() -> fragment.recyclerView.getAdapter().getItemCount() == expectedCount
                && !fragment.swipeRefreshLayout.isRefreshing());
    }

    /**
     * The view holder may not be laid out yet right after a data change, so wait for it.
     */
    private View cell(int position) throws Exception {
        await(() -> fragment.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a cell outside selection: the slider opens on that image. */
    private String open(int position) throws Exception {
        cell(position).performClick();
        // The slider is started for a result, so the grid can reload when images change.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageSliderActivity.class.getName(), started.intent.getComponent().getClassName());
        return new File(started.intent.getStringExtra("IMAGE")).getName();
    }

    private ActionMode select(int... positions) throws Exception {
        // The long click starts action mode with the first position selected. Plain clicks then
        // add to the selection instead of opening the slider.
        cell(positions[0]).performLongClick();
        for (int i = 1; i < positions.length; i++) {
            cell(positions[i]).performClick();
        }
        Field helper = ImagesAdapter.class.getDeclaredField("actionModeHelper");
        helper.setAccessible(true);
        return ((ActionModeHelper) helper.get(fragment.recyclerView.getAdapter())).getActionMode();
    }

    @Test
    public void listsNewestFirstSortsByNameAndOpensTheSlider() throws Exception {
        File dir = screenshotFolder();
        // Ages of 10, 1 and 5 minutes give newest-first order c, a, b. So position 0 opens c.png
        // and position 2 opens b.png.
        file(dir, "b.png", 30, 10);
        file(dir, "c.png", 10, 1);
        file(dir, "a.png", 20, 5);
        openGrid(3);

        assertEquals("c.png", open(0));
        assertEquals("b.png", open(2));

        // Sorting by name gives c first and a last. Toggling the direction then puts a first.
        shadowOf(activity).clickMenuItem(R.id.sort_by_name);
        assertEquals("c.png", open(0));
        assertEquals("a.png", open(2));
        shadowOf(activity).clickMenuItem(R.id.sort_descending);
        assertEquals("a.png", open(0));
        assertFalse(fragment.emptyListView.isShown());
    }

    @Test
    public void selectedImagesAreSharedAndDeleted() throws Exception {
        File dir = screenshotFolder();
        File old = file(dir, "old.png", 10, 9);
        File mid = file(dir, "mid.png", 10, 5);
        file(dir, "new.png", 10, 1);
        openGrid(3);
        ComponentName target = new ComponentName("other.app", "other.app.Share");
        // An external share target that accepts multiple images is registered so the share action
        // has an activity to resolve.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(target, filter);

        // Digimage edits one image: select-all hides it.
        ActionMode one = select(0);
        // The Digimage item is shown only while a single image is selected. Selecting all hides
        // it, and select-all is pressed a second time before the next selection starts.
        assertTrue(one.getMenu().findItem(R.id.digimage).isVisible());
        one.getMenu().performIdentifierAction(R.id.action_all, 0);
        assertFalse(one.getMenu().findItem(R.id.digimage).isVisible());
        one.getMenu().performIdentifierAction(R.id.action_all, 0);

        ActionMode selection = select(1, 2);
        selection.getMenu().performIdentifierAction(R.id.action_share, 0);
        // The share goes through a chooser, so the actual send intent is nested under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Images are shared as content URIs, not file paths.
        assertEquals("content", uris.get(0).getScheme());

        selection.getMenu().performIdentifierAction(R.id.action_delete_confirm, 0);
        // The two selected items leave the adapter at once, while the files are deleted in the
        // background.
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        await(() -> !old.exists() && !mid.exists());
        // With old.png and mid.png gone, the remaining new.png is at position 0.
        assertEquals("new.png", open(0));
    }

    @Test
    public void favoritesModeListsOnlyMarkedImagesAndUnmarkingTheLastShowsTheEmptyView() throws Exception {
        File dir = screenshotFolder();
        file(dir, "plain.png", 10, 5);
        file(dir, "liked.png", 10, 1);
        openGrid(2);

        // Position 0 is liked.png, the newer file. The real-time pause gives the marking time to
        // run before favorites mode reloads the list.
        select(0).getMenu().performIdentifierAction(R.id.action_favorite, 0);
        Thread.sleep(200);
        shadowOf(activity).clickMenuItem(R.id.favorites);
        await(() -> fragment.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("liked.png", open(0));
        assertFalse(fragment.emptyListView.isShown());

        select(0).getMenu().performIdentifierAction(R.id.action_favorite, 0);
        // In favorites mode, unmarking the only favorite empties the list immediately, and the
        // empty view appears without a reload.
        assertTrue(fragment.emptyListView.isShown());
        Thread.sleep(200);
        shadowOf(activity).clickMenuItem(R.id.all);
        await(() -> fragment.recyclerView.getAdapter().getItemCount() == 2);
        shadowOf(activity).clickMenuItem(R.id.favorites);
        // Back in favorites mode nothing is marked any more, so the list comes back empty.
        await(() -> fragment.recyclerView.getAdapter().getItemCount() == 0);
    }

    @Test
    public void everyRowsLastCellIsSpacedOnTheRight() throws Exception {
        File dir = screenshotFolder();
        for (int i = 0; i < 6; i++) {
            // File i is i minutes old, so 0.png is newest and position 5 holds the oldest file.
            file(dir, i + ".png", 10, i);
        }
        openGrid(6);

        Rect offsets = new Rect();
        // The decoration offsets for the last cell must include right spacing equal to its left
        // spacing.
        fragment.recyclerView.getLayoutManager().calculateItemDecorationsForChild(cell(5), offsets);
        assertTrue(offsets.right > 0);
        assertEquals(offsets.left, offsets.right);
    }

    @Test
    public void emptyFolderShowsTheEmptyListView() throws Exception {
        File dir = screenshotFolder();
        // With no files, the empty view shows its message in child 1 and the folder path in child
        // 2.
        openGrid(0);

        assertTrue(fragment.emptyListView.isShown());
        assertEquals("No images found", ((TextView) fragment.emptyListView.getChildAt(1)).getText().toString());
        assertEquals(dir.getAbsolutePath(), ((TextView) fragment.emptyListView.getChildAt(2)).getText().toString());
    }

    @Test
    public void deniedStoragePermissionIsNotAskedAgainAtOnce() throws Exception {
        // `screenshotFolder` is not called here, so storage permissions are not granted and the
        // fragment requests both of them on start.
        fragment = ImagesFragment.newInstance();
        activity = host(fragment);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);

        fragment.onRequestPermissionsResult(7, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After both are denied, the last request is still the same object, so no new request was
        // made and no refresh started.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
    }
}
