/*
 * Starts screens from Activities, Fragments or plain Contexts using intents from IntentFactory.
 * Most methods guard the launch, so a null intent, a null context or an inactive host skips it
 * silently. Image merge screens are started for a result with the caller's request code.
 */
package com.tools.screenshot.navigation;

import ab.utils.ActivityUtils;
import ab.utils.FragmentUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;

public class Navigator {
  private final IntentFactory intentFactory;

  Navigator(IntentFactory intentFactory) {
    this.intentFactory = intentFactory;
  }

  public void mergeImage(Activity activity, Image image, int reqCode) {
    Intent mergeIntent = IntentFactory.createMergeImageIntent(activity, image);
    // The intent is built first and is null if the activity or image is null. The launch also
    // requires ActivityUtils to report the activity as active.
    if (ActivityUtils.isActive(activity) && mergeIntent != null) {
      activity.startActivityForResult(mergeIntent, reqCode);
    }
  }

  public void mergeVideo(Context context, Video video) {
    // video is dereferenced before the null checks in startActivityIfPresent, so it must not be
    // null.
    startActivityIfPresent(context, IntentFactory.createMergeVideosIntent(context, Uri.fromFile(video.getFile())));
  }

  public void mergeVideo(Context context, Uri videoUri) {
    startActivityIfPresent(context, IntentFactory.createMergeVideosIntent(context, videoUri));
  }

  public void mergeImages(Fragment fragment, Image[] images, int reqCode) {
    if (fragment != null) {
      // getActivity() returns null for a detached fragment, which makes the intent null and skips
      // the launch.
      Intent mergeIntent = IntentFactory.createMergeImagesIntent(fragment.getActivity(), images);
      if (FragmentUtils.isAttached(fragment) && mergeIntent != null) {
        fragment.startActivityForResult(mergeIntent, reqCode);
      }
    }
  }

  public void play(Context context, Video video) {
    // Unlike the merge methods, this has no guard, so context must be non-null.
    context.startActivity(IntentFactory.createPlayVideoIntent(context, video));
  }

  public void trim(Context context, Uri videoUri) {
    context.startActivity(IntentFactory.createTrimVideoIntent(context, videoUri));
  }

  public void startActivity(@Nullable Activity activity, @Nullable Intent intent) {
    if (ActivityUtils.isActive(activity) && intent != null) {
      activity.startActivity(intent);
    }
  }

  private static void startActivityIfPresent(Context context, Intent intent) {
    if (context != null && intent != null) {
      context.startActivity(intent);
    }
  }
}
