/*
 * Reads the arguments that navigation intents carry and turns them back into domain objects,
 * mirroring the extra keys and data URIs that IntentFactory writes. Lookups by URI go through
 * DomainModel on a Bolts background task, while string and parcelable extras are unwrapped on the
 * calling thread. Every getter accepts a null intent and then returns null, so callers must
 * null-check each result.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.Constants;
import com.tools.screenshot.utils.StringUtils;

import java.util.concurrent.Callable;

import timber.log.Timber;

public final class ExtrasGetter {
  private final DomainModel domainModel;

  ExtrasGetter(DomainModel domainModel) {
    this.domainModel = domainModel;
  }

  /**
   * Returns null, not a failed task, when the intent or its data URI is missing. The background
   * task holds only the application context, so it keeps no reference to the context passed in.
   */
  @Nullable public final Task<Video> getVideoForAddingMusic(final Context context, Intent intent) {
    final Uri uri = intent == null ? null : intent.getData();
    if (uri == null) {
      Timber.e("uri is null for context=%s intent=%s", context, intent);
      return null;
    }
    final Context appContext = context.getApplicationContext();
    return Task.callInBackground(new Callable<Video>() {
      @Override public final Video call() throws Exception {
        return domainModel.getVideo(appContext, uri);
      }
    });
  }

  /**
   * Follows the same null rule as getVideoForAddingMusic. Any exception from DomainModel.getImage
   * becomes the task's error rather than being thrown here.
   */
  @Nullable public final Task<Image> getMergeableImage(Intent intent) {
    if (intent != null) {
      final Uri uri = intent.getData();
      if (uri != null) {
        return Task.callInBackground(new Callable<Image>() {
          @Override public final Image call() throws Exception {
            return domainModel.getImage(uri);
          }
        });
      }
    }
    return null;
  }

  @Nullable public final Image getMergedImage(Intent intent) {
    Image image = null;
    if (intent != null) {
      String imagePath = intent.getStringExtra(Constants.EXTRA_IMAGES_ADDED);
      if (!StringUtils.isEmpty(imagePath)) {
        image = new Image(imagePath);
      }
    }
    return image;
  }

  @Nullable public final Image[] getMergeableImages(Intent intent) {
    Image[] images = null;
    if (intent != null) {
      // IntentFactory.createMergeImagesIntent writes the array under this key. Each element must
      // be an Image, or the cast below throws ClassCastException.
      Parcelable[] imagesArray = intent.getParcelableArrayExtra("ITEMS");
      if (!ArrayUtils.isEmpty(imagesArray)) {
        images = new Image[imagesArray.length];
        for (int i = 0; i < imagesArray.length; i++) {
          images[i] = (Image) imagesArray[i];
        }
      }
    }
    return images;
  }

  @Nullable public final Image getImage(Intent intent) {
    String imagePath = intent != null ? intent.getStringExtra("IMAGE") : null;
    Image image = null;
    if (!TextUtils.isEmpty(imagePath)) {
      image = new Image(imagePath);
    }
    return image;
  }

  @Nullable public final String getSliderArgs(Intent intent) {
    return intent != null ? intent.getStringExtra("IMAGE") : null;
  }

  @Nullable public final Pair<Integer, Boolean> getHomeArgs(Intent intent) {
    // When gotoHome's extras are absent, this falls back to the triggers drawer item and to not
    // starting the service.
    return intent != null
        ? new Pair<>(
        intent.getIntExtra("OPEN_WITH", R.id.drawer_item_type_triggers),
        intent.getBooleanExtra("START_SERVICE", false))
        : null;
  }

}
