package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.ui.activities.PrintDialogActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

/**
 * Responsible for working with images e.g share and edit.
 */
public class ImageUtils {

  /**
   * @param activity the parent activity.
   * @param imageFile the image file to edit.
   * @param requestCode the request code.
   */
  public static void onEdit(@Nullable final Activity activity, @Nullable final File imageFile, final int requestCode) {
    // Nothing starts for a null or inactive activity. Only a debug log is written.
    if (activity != null && ab.utils.ActivityUtils.isActive(activity)) {
      final Uri uri = FileUtils.getUri(activity, imageFile);
      if (uri == null) {
        Timber.e("uri is null for image=%s", imageFile);
      } else {
        final Intent editIntent = new Intent(Intent.ACTION_EDIT);
        editIntent.setDataAndType(uri, "image/*");
        // Lets the chosen editor read a content Uri. setFlags replaces any flags set before.
        editIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
          // The result returns to the activity with requestCode.
          activity.startActivityForResult(
              Intent.createChooser(editIntent, null),
              requestCode);
        } catch (final ActivityNotFoundException e) {
          // Shows the exception text when no editor can be started.
          Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
      }
    } else {
      Timber.d("activity is not active");
    }
  }

  /**
   * @param context the context.
   * @param imageFile the image file to print.
   */
  public static void print(final Context context, final File imageFile) {
    final Uri uri = FileUtils.getUri(context, imageFile);
    if (uri == null) {
      Timber.e("uri=null for imageFile=%s", imageFile);
    } else {
      // imageFile is non-null here because getUri returned a Uri, so getFileName cannot throw.
      final Intent intent = new Intent(context, PrintDialogActivity.class);
      intent.setDataAndType(uri, "image/*");
      intent.putExtra("title", FileUtils.getFileName(imageFile));
      context.startActivity(intent);
    }
  }

  /**
   * @param file the file to return its resolution e.g 320 x 240
   * @return the resolution of the specified {@code file}.
   */
  public static String getResolution(final File file) {
    // Only the header is read, so no pixel memory is allocated.
    final BitmapFactory.Options options = new BitmapFactory.Options();

    /** Decode with inJustDecodeBounds=true to check dimensions */
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), options);

    // Gives e.g. "320 x 240". An undecodable file leaves both sizes at -1, giving "-1 x -1".
    return options.outWidth + " x " + options.outHeight;
  }

  /**
   * Shares the specified {@code images}.
   * @param context the context.
   * @param images the images to share.
   * @param isPremiumUser {@code true} if a premium user.
   */
  public static void shareImages(final Context context, ArrayList<Uri> images, boolean isPremiumUser) {
    final Intent shareIntent = IntentUtils.getShareImagesIntent(context, images, buildShareText(context, isPremiumUser));
    final String businessTitle = context.getString(R.string.share);
    startChooser(context, shareIntent, businessTitle);
  }

  /**
   * Shares a public image.
   * @param context the context.
   * @param imageFile the file to share.
   * @param isPremiumUser {@code true} if a premium user.
   */
  public static void share(final Context context, final File imageFile, boolean isPremiumUser) {
    // getShareIntent returns null when no app can take the share, and startChooser then does
    // nothing.
    final Intent shareFileIntent = getShareIntent(context, imageFile, isPremiumUser);
    final String businessTitle = context.getString(R.string.share);
    startChooser(context, shareFileIntent, businessTitle);
  }

  @Nullable
  public static Intent getShareIntent(final Context context, final File imageFile, boolean isPremiumUser) {
    return IntentUtils.getShareFileIntent(context, imageFile, buildShareText(context, isPremiumUser));
  }

  private static void startChooser(final Context context, final Intent intent, final String businessTitle) {
    if (intent != null) {
      Toast.makeText(context, R.string.loading, Toast.LENGTH_SHORT).show();

      final Intent chooserIntent = Intent.createChooser(intent, businessTitle);
      // Needed because context may not be an activity.
      chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.startActivity(chooserIntent);
      } catch (final ActivityNotFoundException e) {
        // The chooser itself failed to start. The user is told and the error is logged.
        Toast.makeText(context.getApplicationContext(), R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
        Timber.e(e);
      }
    }
  }

  private static String buildShareText(final Context context, boolean isPremiumUser) {
    String shareText = null;
    // Premium users share without text. A null value makes putOptionalText skip EXTRA_TEXT.
    if (!isPremiumUser) {
      shareText = String.format(Locale.getDefault(), "%s %s %s",
              context.getString(R.string.download),
              context.getString(R.string.app_name),
              "https://link.example/download");
    }
    return shareText;
  }
}
