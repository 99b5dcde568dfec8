/*
 * Screen that shows several images stacked into one view, vertically or horizontally, and saves
 * the result. It only renders the bitmaps it is handed and routes the save menu action. Building
 * intents, restoring paths, loading the bitmaps and saving all live in the presenter.
 */
package com.tools.screenshot.editing.ui.activities;

import ab.utils.ActivityUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.tools.screenshot.R;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.editing.ui.views.MergedBitmapsView;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.DrawableUtils;

public class MergedImagesPreviewActivity extends BackNavigableActivity implements PreviewView {

    /**
     * Bound by the presenter's init via ButterKnife after it sets the layout, so this is null
     * before init.
     */
    @BindView(R.id.merged_bitmaps) MergedBitmapsView mergedBitmapsView;

    /**
     * Created with the activity itself, which the presenter holds only weakly as its view.
     */
    private final MergedImagesPreviewActivityPresenter presenter = new MergedImagesPreviewActivityPresenter(this);

    @Nullable
    public static Intent intentStart(Context context, String[] paths) {
        return MergedImagesPreviewActivityPresenter.createStartIntent(context, paths);
    }

    @Nullable
    public static Intent intentStartHorizontally(Context context, String[] paths) {
        return MergedImagesPreviewActivityPresenter.createHorizontalIntent(context, paths);
    }

    @Override
    public void add(@NonNull Bitmap[] bitmaps, boolean horizontally) {
        // Results that arrive after ActivityUtils.isActive reports false are dropped.
        if (!ActivityUtils.isActive(this)) return;
        // The portrait flag is the inverse of horizontal.
        mergedBitmapsView.setOrientationPortrait(!horizontally);
        mergedBitmapsView.add(bitmaps);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_merged_images_preview, menu);
        Drawable drawable = DrawableUtils.getColoredDrawable(this, R.drawable.nnf_ic_save_black_24dp, Color.WHITE);
        menu.findItem(R.id.save).setIcon(drawable);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()) {
            case R.id.save:
                // The presenter shows a failure toast if the view returns no bitmap.
                presenter.saveImage(this, mergedBitmapsView.getBitmap());
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // The paths are written before super so they are part of the bundle the framework keeps.
        presenter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; the presenter sets the layout, binds views and may finish
        // the activity when no paths exist.
        presenter.init(DaggerEditingComponent.builder(), savedInstanceState, getIntent(), this);
    }
}
