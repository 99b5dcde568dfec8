package com.tools.screenshot.editing.ui.activities;

import android.view.Menu;
import android.view.MenuItem;

import com.tools.screenshot.R;

/**
 * Lists the images to merge and opens the merged preview, one below the other or side by side.
 * It ends with the saved image's path in "EXTRA_IMAGES_ADDED" once the preview has saved it.
 */
public class MergeImagesActivity extends MergeItemsActivity {

    private final MergeImagesActivityPresenter presenter = new MergeImagesActivityPresenter(this);

    @Override BaseMergePresenter presenter() {
        return presenter;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_merge_images, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.merge_vertically || id == R.id.merge_horizontally) {
            presenter.preview(this, fastAdapter.getAdapterItems(), id == R.id.merge_horizontally);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
