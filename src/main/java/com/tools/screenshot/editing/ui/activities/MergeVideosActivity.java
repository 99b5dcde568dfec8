/*
 * Video merge screen: it supplies a MergeVideosActivityPresenter, and its menu's merge action
 * hands the adapter's items, in list order, to a merge task run by a TaskExecutorDialog, then logs
 * the event.
 */
package com.tools.screenshot.editing.ui.activities;

import android.view.Menu;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;

/**
 * Appends the listed videos, in list order, into a new video. The launching intent's data is the
 * first video.
 */
public class MergeVideosActivity extends MergeItemsActivity {

    /**
     * Created once with the activity, so presenter() always returns this same instance.
     */
    private final MergeVideosActivityPresenter presenter = new MergeVideosActivityPresenter(this);

    @Override BaseMergePresenter presenter() {
        return presenter;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated before the call to super, so the presenter's setupMenu sees the merge item.
        getMenuInflater().inflate(R.menu.activity_merge_videos, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.merge_videos) {
            // The task is built from the items as they are listed at the moment of the tap.
            TaskExecutorDialog.execute(this, presenter.createMergeTask(this, fastAdapter.getAdapterItems()));
            presenter.analytics.logMergeEvent("videos");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
