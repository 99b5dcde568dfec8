/*
 * Acts for EditActivity through ImageEditHost. It reads the image from the intent, decodes it on a
 * background thread and returns the bitmap on the UI thread. It also opens the save and actions
 * dialogs and runs the delete command. image is set by loadBitmap and read by deleteImage and the
 * actions dialog, so those depend on loadBitmap having run. A request for the actions dialog made
 * before loading finishes is parked in pendingActions and served once the bitmap arrives.
 */
package com.tools.screenshot.ui.edit.image;

import ab.ads.GoogleAdUtils;
import ab.commands.Command;
import ab.commands.CommandListener;
import ab.utils.BitmapUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import bolts.Continuation;
import bolts.Task;

import com.google.android.gms.ads.AdView;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.UIComponent;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.ui.common.SaveImageDialog;
import com.tools.screenshot.utils.TaskUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the image the editor was started with, saves and deletes, and runs the banner ad. The view
 * is held weakly; results that arrive after it is gone are dropped.
 */
public class EditActivityPresenter implements EditActions {
  @Inject ExtrasGetter extrasGetter;
  @Inject DomainModel domainModel;
  @Inject IntentFactory intentFactory;
  @Inject Analytics analytics;
  /**
   * One command instance is shared, and each deleteImage resets its model and listener before
   * running it.
   */
  @Inject @Named("DELETE_IMAGE") Command<Image, Void, Boolean> deleteImageCommand;
  /**
   * Null for premium users.
   */
  @Inject @Nullable @Named(ApplicationModule.AD_ID_BANNER_EDIT) AdView adView;

  private final WeakReference<ImageEditHost> viewRef;
  /**
   * The image the editor was started with. Null until loadBitmap, or when the intent names none.
   */
  @Nullable private Image image;
  /**
   * Set when the actions dialog waits for the bitmap to load.
   */
  @Nullable private FragmentManager pendingActions;

  EditActivityPresenter(@NonNull ImageEditHost view) {
    this.viewRef = new WeakReference<>(view);
  }

  void init(@NonNull UIComponent component) {
    // Injection must come before the log call, which uses the injected analytics.
    component.inject(this);
    analytics.logContentView("screen", "edit_image");
  }

  @Override public void loadBannerAd(LinearLayout adContainer) {
    if (adView != null) {
      adContainer.addView(adView);
      adView.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
    }
  }

  /**
   * Decodes the image at about the screen's size, off the UI thread.
   */
  @Override public void loadBitmap(Intent intent, final DisplayMetrics metrics) {
    image = extrasGetter.getImage(intent);
    // A final copy for the background callable, so a later change to the field does not affect
    // this load.
    final Image imageToLoad = image;
    ImageEditHost view = viewRef.get();
    if (view != null) {
      view.showHideProgressDialog(true);
    }

    Task.callInBackground(new Callable<Bitmap>() {
      @Override public Bitmap call() throws Exception {
        // try-with-resources closes the stream whether decoding returns or throws, and a throw
        // leaves the task faulted.
        try (InputStream inputStream = new FileInputStream(imageToLoad)) {
          return BitmapUtils.getScaledBitmapOrThrow(inputStream, metrics.widthPixels,
              metrics.heightPixels);
        }
      }
    }).continueWith(new Continuation<Bitmap, Void>() {
      @Override public Void then(Task<Bitmap> task) throws Exception {
        // Reads the reference again because the activity may have gone while decoding ran; in that
        // case nothing is shown.
        ImageEditHost view = viewRef.get();
        if (view != null) {
          view.showHideProgressDialog(false);

          // A null result takes the failure branch below.
          Bitmap bitmap = TaskUtils.getResult(task);
          if (bitmap != null) {
            view.onBitmapLoaded(bitmap);
            if (pendingActions != null) {
              // Passes false because the bitmap has now loaded and the dialog can show at once.
              showActionsForOriginalImage(pendingActions, false);
            }
          } else {
            view.onBitmapLoadFailed();
          }
        }
        // Cleared on every outcome, so a failed load or a missing view drops the parked dialog.
        pendingActions = null;
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  @Override public void save(FragmentManager fragmentManager, @NonNull Bitmap bitmap, boolean exit) {
    SaveImageDialog.save(bitmap, exit).show(fragmentManager, "save_image");
  }

  @Override public void deleteImage() {
    // Captured so the result names the image that was deleted even if image changes before onEnd
    // runs.
    final Image imageToDelete = image;
    deleteImageCommand.setModel(imageToDelete);
    deleteImageCommand.setListener(new CommandListener<Boolean>() {
      @Override public void onEnd(Boolean deleted) {
        ImageEditHost view = viewRef.get();
        // Boolean.TRUE.equals also treats a null outcome as not deleted.
        if (view != null && Boolean.TRUE.equals(deleted)) {
          ImageResult result = new ImageResult(new Intent());
          result.getDeleted().add(imageToDelete);
          view.showImageDeletedMessage(result);
        }
      }
    });
    deleteImageCommand.executeAsync();
    // Logged when the delete starts, whatever its outcome.
    analytics.logDeleteEvent("image", "edit_screen");
  }

  /**
   * With delayInit the dialog waits until the bitmap has loaded, and does not show if it fails.
   */
  @Override public void showActionsForOriginalImage(FragmentManager fm, boolean delayInit) {
    if (delayInit) {
      pendingActions = fm;
    } else {
      SaveImageDialog.create(image).show(fm, "original_image");
    }
  }

  @Override public void pauseBannerAd() {
    if (adView != null) adView.pause();
  }

  @Override public void resumeBannerAd() {
    if (adView != null) adView.resume();
  }

  @Override public void destroyBannerAd() {
    if (adView != null) adView.destroy();
  }
}
