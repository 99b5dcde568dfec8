/*
 * Builds the Intents the app uses to move between screens, share media and send commands to the
 * recording service, so extra keys and target classes stay in one place. Instance methods use the
 * injected context, premium flag and screenshot settings, while the static creators take an
 * explicit context and are called by Navigator. File sharing goes through createShareFileIntent
 * and toShareableUri, which produce a content URI on Nougat and above and a file URI below it.
 * ExtrasGetter reads back the IMAGE, ITEMS, OPEN_WITH and START_SERVICE keys written here.
 */
package com.tools.screenshot.navigation;

import ab.intents.CommonIntentsFactory;
import ab.utils.VersionUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivity;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivity;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivity;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.ui.MainActivity;
import com.tools.screenshot.ui.edit.image.EditActivity;
import com.tools.screenshot.ui.player.VideoPlayerActivity;
import com.tools.screenshot.ui.promotion.OtherAppsActivity;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.PackageUtils;

import java.io.File;
import java.util.Locale;

import timber.log.Timber;

public final class IntentFactory {
  private final Context context;
  private final boolean premiumUser;
  private final ScreenshotSettings screenshotSettings;
  private final CommonIntentsFactory commonIntentsFactory;

  IntentFactory(Context context, boolean premiumUser,
      ScreenshotSettings screenshotSettings, CommonIntentsFactory commonIntentsFactory) {
    this.context = context;
    this.premiumUser = premiumUser;
    this.screenshotSettings = screenshotSettings;
    this.commonIntentsFactory = commonIntentsFactory;
  }

  public final Intent edit(Image image) {
    return new Intent(context, EditActivity.class)
        .putExtra("IMAGE", image.getAbsolutePath());
  }

  public final Intent share(Image image) {
    // The promotional text is added only when promotion is not turned off in settings and the user
    // is not premium. For example, a non-premium user who has left promotion on gets joinLegend
    // true.
    boolean joinLegend = !screenshotSettings.removePromotion() && !premiumUser;
    return createShareFileIntent(image, joinLegend, "image/*");
  }

  public final Intent viewFolder(String filePath) {
    // Uses the same IMAGE key that ExtrasGetter.getSliderArgs and getImage read.
    return new Intent(context, ImageSliderActivity.class).putExtra("IMAGE", filePath);
  }

  /**
   * ExtrasGetter.getHomeArgs reads these extras back and supplies defaults when they are absent.
   * NEW_TASK is required when an activity is started from a non-Activity context.
   */
  public final Intent gotoHome(Integer openWith, Boolean startService) {
    return new Intent(context, MainActivity.class)
        .putExtra("OPEN_WITH", openWith)
        .putExtra("START_SERVICE", startService)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  public final Intent share(Video video) {
    // Video shares depend only on premium status; the promotion setting is not consulted here.
    return createShareFileIntent(video.getFile(), !premiumUser, "video/mp4");
  }

  @Nullable public final Intent editWithDigimage(Image image) {
    // If the package with this id is installed, its launch intent opens the image. Otherwise the
    // method falls back to whatever openAndroidAppWebPage returns for that id, which is why the
    // result is nullable.
    Intent launchIntent = PackageUtils.getLaunchIntent(context, "ab.ephoto");
    if (launchIntent != null) {
      // The read grant lets the editor open the content URI produced by the FileProvider.
      launchIntent.setData(toShareableUri(image)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      launchIntent = commonIntentsFactory.openAndroidAppWebPage("ab.ephoto");
    }
    return launchIntent;
  }

  public final Intent showOtherApps() {
    return new Intent(context, OtherAppsActivity.class);
  }

  public final Intent toggleCamera() {
    // Each recorder command is the same service intent, told apart only by its action string, so
    // renaming an action here needs the same change where the service reads it.
    return createTelecineServiceIntent().setAction("TOGGLE_CAMERA");
  }

  public final Intent toggleImage() {
    return createTelecineServiceIntent().setAction("TOGGLE_IMAGE");
  }

  public final Intent toggleText() {
    return createTelecineServiceIntent().setAction("TOGGLE_TEXT");
  }

  public final Intent toggleDraw() {
    return createTelecineServiceIntent().setAction("TOGGLE_DRAW");
  }

  public final Intent pauseRecorder() {
    return createTelecineServiceIntent().setAction("PAUSE");
  }

  public final Intent resumeRecorder() {
    return createTelecineServiceIntent().setAction("RESUME");
  }

  public final Intent stopRecorder() {
    return createTelecineServiceIntent().setAction("STOP");
  }

  public final Intent attachImage(Uri imageUri) {
    return new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(imageUri, "image/*");
  }

  @Nullable public final Intent shareVideo(Uri videoUri) {
    Intent shareIntent = null;
    // The scheme must be non-null, because a switch on a null String throws NullPointerException.
    // Unrecognised schemes are logged and yield null.
    switch (videoUri.getScheme()) {
      case "file":
        // File URIs are rewrapped through toShareableUri, so on Nougat and above the receiver gets
        // a content URI. Content URIs pass through unchanged.
        File videoFile = new File(videoUri.getPath());
        shareIntent = createVideoShareIntent(toShareableUri(videoFile));
        break;
      case "content":
        shareIntent = createVideoShareIntent(videoUri);
        break;
      default:
        Timber.e(new RuntimeException("Unknown uri scheme=" + videoUri.getScheme()));
        break;
    }
    return shareIntent;
  }

  private static Intent createVideoShareIntent(Uri videoUri) {
    return new Intent(Intent.ACTION_SEND)
        .setType("video/mp4")
        .putExtra(Intent.EXTRA_STREAM, videoUri);
  }

  static Intent createMergeVideosIntent(Context context, Uri videoUri) {
    return new Intent(context, MergeVideosActivity.class).setData(videoUri);
  }

  @Nullable
  static Intent createMergeImageIntent(Context context, Image image) {
    Intent mergeIntent = null;
    // Returns null when either argument is null, which Navigator.mergeImage treats as nothing to
    // launch.
    if (context != null && image != null) {
      mergeIntent =
          new Intent(context, MergeImagesActivity.class).setData(Uri.fromFile(image));
    }
    return mergeIntent;
  }

  @Nullable
  static Intent createMergeImagesIntent(Context context, Image[] images) {
    Intent mergeIntent = null;
    if (context != null && !ArrayUtils.isEmpty(images)) {
      // The images are stored as a Parcelable array, which ExtrasGetter.getMergeableImages reads
      // back and casts to Image.
      mergeIntent = new Intent(context, MergeImagesActivity.class)
          .putExtra("ITEMS", images);
    }
    return mergeIntent;
  }

  @NonNull static Intent createPlayVideoIntent(Context context, Video video) {
    return new Intent(context, VideoPlayerActivity.class).setData(Uri.fromFile(video.getFile()));
  }

  @NonNull static Intent createTrimVideoIntent(Context context, Uri videoUri) {
    return new Intent(context, TrimVideoActivity.class).setData(videoUri);
  }

  private Intent createTelecineServiceIntent() {
    return new Intent(context, TelecineService.class);
  }

  private Intent createShareFileIntent(File file, boolean joinLegend, String type) {
    // With joinLegend, the text is the localized download label, the app name and a fixed link,
    // separated by spaces. Otherwise EXTRA_TEXT is put as null.
    String text =
        joinLegend ? String.format(Locale.getDefault(), "%s %s %s", context.getString(R.string.download),
            context.getString(R.string.app_name), "https://goo.gl/Xv989c") : null;
    if (!joinLegend) Timber.d("Not including promotional message");
    // The grant lets the receiving app read the stream URI that toShareableUri returns.
    return new Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .setType(type)
        .putExtra(Intent.EXTRA_TEXT, text)
        .putExtra(Intent.EXTRA_STREAM, toShareableUri(file));
  }

  private Uri toShareableUri(File file) {
    // The authority string must match a FileProvider declared for the app.
    // FileProvider.getUriForFile throws IllegalArgumentException for a file outside that
    // provider's configured paths.
    return VersionUtils.isNougatOrAbove()
        ? FileProvider.getUriForFile(context, "com.tools.screenshot.fileprovider", file)
        : Uri.fromFile(file);
  }
}
