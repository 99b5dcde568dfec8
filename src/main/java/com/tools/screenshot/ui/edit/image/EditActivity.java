/*
 * Hosts one edit step at a time in fragment_container and keeps the bitmap that step started from.
 * The presenter loads the image and calls onBitmapLoaded, which feeds consume. showStep bakes the
 * current step's edits into bitmap, sets changed and passes the result to the new step. Saving,
 * the back prompt and step switches all read bitmap(), so every step must be both an
 * UnsavedChangesSource and a BitmapConsumer. onImagesChanged merges added and deleted images into
 * one result and sets it as the activity's result again each time.
 */
package com.tools.screenshot.ui.edit.image;

import ab.utils.SafeProgressDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.ui.common.SaveImageDialog;
import com.tools.screenshot.utils.ToastUtils;

/**
 * Edits one image, one step at a time: text stickers or a crop. Switching steps carries the edited
 * bitmap over. The images saved and deleted here go back to the caller as an ImageResult.
 */
public class EditActivity extends BackNavigableActivity
    implements ImageEditHost, SaveImageDialog.Host {
  private final EditActivityPresenter presenter = new EditActivityPresenter(this);
  private final SafeProgressDialog progressDialog = new SafeProgressDialog(this);
  /**
   * Accumulates for the whole life of the activity. onImagesChanged appends to it and nothing
   * clears it.
   */
  private final ImageResult result = new ImageResult(new Intent());
  /**
   * The bitmap the current step started from.
   */
  @Nullable private Bitmap bitmap;
  /**
   * Set once an edit is carried from one step to the next; the current step reports its own.
   */
  private boolean changed;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit);
    presenter.init(DaggerUIComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build());

    // On recreation the fragment manager restores the current step, so only a fresh start adds the
    // first step, which is always stickers.
    if (savedInstanceState == null) {
      // Uses commitNow so that currentStep() already finds the fragment when consume later hands
      // it the bitmap.
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, new StickersFragment())
          .commitNow();
      // Only the capture flow starts the editor with a cleared task: right after a screenshot,
      // its actions are offered once it has loaded.
      if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
        presenter.showActionsForOriginalImage(getSupportFragmentManager(), true);
      }
    }
    presenter.loadBannerAd((LinearLayout) findViewById(R.id.banner_layout));
    // Runs on every create, recreations included, so the image is decoded again and fed into
    // whichever step was restored.
    presenter.loadBitmap(getIntent(), getResources().getDisplayMetrics());
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_edit, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_save:
        // Null before the image has loaded, and then the save is skipped.
        Bitmap edited = bitmap();
        if (edited != null) {
          // Passes false so the editor stays open after saving, unlike the save offered by the
          // back prompt.
          presenter.save(getSupportFragmentManager(), edited, false);
        }
        return true;
      case R.id.text:
        showStep(new StickersFragment());
        return true;
      case R.id.crop:
        showStep(new CropFragment());
        return true;
      case R.id.action_share:
        presenter.showActionsForOriginalImage(getSupportFragmentManager(), false);
        return true;
      case R.id.action_delete:
        presenter.deleteImage();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onBackPressed() {
    // Leaves without a prompt when nothing has loaded, or when no step switch has carried an edit
    // and the current step reports none.
    if (bitmap == null || !(changed || currentStep().hasUnsavedChanges())) {
      super.onBackPressed();
      return;
    }

    new AlertDialog.Builder(this).setMessage(R.string.save_changes)
        .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            Bitmap edited = bitmap();
            if (edited != null) {
              // Passes true so the save dialog closes the editor once it has saved.
              presenter.save(getSupportFragmentManager(), edited, true);
            }
          }
        })
        .setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            exit();
          }
        })
        .create()
        .show();
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.resumeBannerAd();
  }

  @Override protected void onPause() {
    presenter.pauseBannerAd();
    super.onPause();
  }

  @Override protected void onDestroy() {
    presenter.destroyBannerAd();
    // Dismissed here in case loading is still running when the activity is destroyed.
    progressDialog.dismiss();
    super.onDestroy();
  }

  @Override public void consume(@NonNull Bitmap bitmap) {
    // The bitmap is stored before the step receives it, so bitmap() and showStep see it. The cast
    // requires every step in the container to be a BitmapConsumer.
    this.bitmap = bitmap;
    ((BitmapConsumer) currentStep()).consume(bitmap);
  }

  /**
   * The current step's result when it has edits, otherwise the bitmap it started from.
   */
  @Nullable @Override public Bitmap bitmap() {
    // A step that has unsaved changes may still return null, and callers treat that as nothing to
    // save.
    UnsavedChangesSource step = currentStep();
    return step.hasUnsavedChanges() ? step.bitmap() : bitmap;
  }

  @Override public void onBitmapLoaded(@NonNull Bitmap bitmap) {
    consume(bitmap);
  }

  @Override public void onBitmapLoadFailed() {
    ToastUtils.showLongToast(this, R.string.failed_to_load_image);
    finish();
  }

  @Override public void showHideProgressDialog(boolean showOrHide) {
    if (showOrHide) {
      progressDialog.showIndeterminate(R.string.loading);
    } else {
      progressDialog.dismiss();
    }
  }

  @Override public void showImageDeletedMessage(@NonNull ImageResult result) {
    onImagesChanged(result);
    ToastUtils.showShortToast(this, R.string.image_deleted);
  }

  @Override public void setChanged() {
    changed = true;
  }

  @Override public void exit() {
    finish();
  }

  @Override public void onImagesChanged(@NonNull ImageResult result) {
    // Appends rather than replaces, so a save followed by a delete reports both. Deletions from
    // the presenter arrive here through showImageDeletedMessage.
    this.result.getAdded().addAll(result.getAdded());
    this.result.getDeleted().addAll(result.getDeleted());
    // The intent is rebuilt from the merged result on every call, so the last call carries
    // everything.
    setResult(RESULT_OK, this.result.toIntent());
  }

  private UnsavedChangesSource currentStep() {
    // After onCreate the container always holds a step, either added there or restored by the
    // fragment manager.
    return (UnsavedChangesSource) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  /**
   * Replaces the current step with the given one, which starts from the current edited bitmap.
   */
  private void showStep(Fragment step) {
    // Does nothing before the image loads or when the chosen step is already showing, so tapping
    // crop twice keeps the current frame.
    if (bitmap == null || step.getClass() == currentStep().getClass()) return;

    // Bakes edits in before the swap. Cropping 1080x1920 down to 500x800 makes bitmap the 500x800
    // result, and the next step starts from it.
    if (currentStep().hasUnsavedChanges()) {
      Bitmap edited = currentStep().bitmap();
      // If the step cannot produce its result, the switch is dropped so its edits are not lost.
      if (edited == null) return;
      bitmap = edited;
      setChanged();
    }
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, step)
        .commitNow();
    // The new step starts from the carried bitmap with no edits of its own, which is why changed
    // keeps the earlier edits for the back prompt.
    consume(bitmap);
  }
}
