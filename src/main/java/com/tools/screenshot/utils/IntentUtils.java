package com.tools.screenshot.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.tools.screenshot.R;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Responsible for creating intents.
 */
public final class IntentUtils {
  public static final String MIME_TYPE_VIDEO_MP4 = "video/mp4";

  /**
   * @param context the context.
   * @param subject the subject of the email.
   * @param text the default message.
   * @return an intent that can be used to send a message.
   */
  @Nullable
  public static Intent getEmailIntent(@NonNull final Context context,
                                       @Nullable final String subject,
                                       @Nullable final String text) {
    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("plain/text");
    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    // Returns null when no installed app can send it, so callers must check.
    return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
  }

  /**
   * @param context the context to be used.
   * @param uri the uri of the video to show.
   * @return an intent that can be used to view a video.
   */
  @Nullable
  public static Intent getViewVideoIntent(@NonNull final Context context, @NonNull final Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(uri, MIME_TYPE_VIDEO_MP4);
    // The bare intent is resolved before wrapping, since a chooser intent always resolves.
    if ((intent.resolveActivity(context.getPackageManager()) != null)) {
      intent = Intent.createChooser(intent, null);
    } else {
      intent = null;
    }
    return intent;
  }

  /**
   * Opens a web page if an app can handle it.
   * @param urlString the link of the web page.
   */
  public static void viewWebPage(final Context context, final String urlString) {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(urlString));
    // Unresolvable links are skipped silently. Start failures are only logged.
    final Intent intentToUse = resolveIfAvailable(context, intent);
    try {
      if (intentToUse != null) {
        context.startActivity(intentToUse);
      }
    } catch (final Exception e) {
      Timber.e(e);
    }
  }

  /**
   * Opens the Play Store app with an app page from the specified {@code packageName}.
   * @param packageName the key used to identify the app.
   */
  public static void viewAndroidAppInPlayStore(final Context context, final String packageName) {
    final String urlString = String.format("%s%s", "market://details?id=", packageName);
    viewWebPage(context, urlString);
  }

  /**
   * @param context context to use to pick an Image
   * @return an intent that can be used to pick an Image.
   */
  @Nullable
  public static Intent intentPickImage(@NonNull final Context context) {
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");
    // Null when no app can pick images.
    return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
  }

  /**
   * Shares the specified text.
   * @param context the context.
   * @param text the text to share.
   */
  public static void shareText(@NonNull final Context context, @NonNull final String text) {
    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, text);
    // Without a matching app only a debug log is written. Nothing is shown to the user.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    } else {
      Timber.d("Can not share text");
    }
  }

  /**
   * @param context the context.
   * @param videoUri URI of the video to share.
   * @param text the optional text message.
   * @return an intent that can be used to share a video
   */
  @Nullable
  public static Intent getShareVideoIntent(@NonNull final Context context, @NonNull final Uri videoUri, @Nullable final String text) {
    Intent intent = null;
    // On Android N and above, FileUtils.getUri turns a file Uri into a content Uri. A null from it
    // makes this return null. Other schemes are passed as given.
    if ("file".equals(videoUri.getScheme())) {
      final File file = new File(videoUri.getPath());
      final Uri uri = FileUtils.getUri(context, file);
      if (uri != null) {
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType(MIME_TYPE_VIDEO_MP4);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
      }
    } else {
      intent = new Intent(Intent.ACTION_SEND);
      intent.setType(MIME_TYPE_VIDEO_MP4);
      intent.putExtra(Intent.EXTRA_STREAM, videoUri);
      intent.putExtra(Intent.EXTRA_TEXT, text);
    }
    return intent;
  }

  /**
   * Starts the specified {@code intent} if it is not {@code null}.
   */
  public static void start(final Context context, @Nullable final Intent intent) {
    // A null context does nothing. A null intent tells the user no suitable app was found.
    if (context != null) {
      if (intent != null) {
        context.startActivity(intent);
      } else {
        ToastUtils.showShortToast(context, R.string.no_suitable_app_found);
      }
    }
  }

  @Nullable
  static Intent getShareFileIntent(final Context context, final File imageFile, final String text) {
    final Intent intent = new Intent(Intent.ACTION_SEND);
    putOptionalText(intent, text);
    // Unlike FileUtils.getUri, there is no fallback here: a failure of getUriForFile reaches the
    // caller.
    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.tools.screenshot.fileprovider", imageFile));
    intent.setType("image/*");
    // Returns null when no app accepts the share.
    return resolveIfAvailable(context, intent);
  }

  @Nullable
  static Intent getShareImagesIntent(final Context context, final ArrayList<Uri> images, final String text) {
    final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    putOptionalText(intent, text);
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share));
    // All Uris go in one EXTRA_STREAM list under ACTION_SEND_MULTIPLE.
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
    intent.setType("image/*");
    return resolveIfAvailable(context, intent);
  }

  /**
   * @param context the context.
   * @param intent the intent to use.
   * @return the specified {@code intent} if it is resolvable with {@code null} being returned
   *         otherwise.
   */
  @Nullable
  private static Intent resolveIfAvailable(final Context context, final Intent intent) {
    return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
  }

  private static void putOptionalText(final Intent intent, final String text) {
    // Null and empty text add no EXTRA_TEXT at all.
    if (text != null && !text.isEmpty()) {
      intent.putExtra(Intent.EXTRA_TEXT, text);
    }
  }
}
