package com.tools.screenshot.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.format.DateUtils;

import java.io.File;

import timber.log.Timber;

/**
 * Responsible for handling file interactions.
 */
public class FileUtils {


  /**
   * @param file the file to rename.
   * @param newName the new filename.
   * @return a file with the new specified {@code newName}.
   */
  public static File getNewFile(final File file, final String newName) {
    // Keeps the old extension: "/a/b/shot.png" with newName "x" gives "/a/b/x.png". A name
    // without one gives a name without one.
    final String fileName = file.getName();
    final int index = fileName.lastIndexOf('.');
    final String extension = fileName.substring(index + 1);
    final String newFilePath = index < 0 ? newName : String.format("%s.%s", newName, extension);
    return new File(file.getParentFile(), newFilePath);
  }

  /**
   * @param file the file to return its size.
   * @return a string representation of the specified {@code file}'s size.
   */
  @NonNull
  public static String getSizeString(@Nullable final File file) {
    // A null file gives an empty string, never null.
    String description = "";
    if (file != null) {
      description = ab.utils.FileUtils.size(file);
    } else {
      Timber.e("file is null");
    }
    return description;
  }

  /**
   * @param file the file to return its last modified time.
   * @return human friendly time representation of when the specified {@code file} was last modified.
   */
  @NonNull
  public static CharSequence getLastModifiedTimeString(final Context context, final File file) {
    CharSequence description = "";
    if (context != null && file != null) {
      // Times older than a year show as an absolute date instead of a relative one.
      description = DateUtils.getRelativeDateTimeString(
          context,
          file.lastModified(),
          DateUtils.SECOND_IN_MILLIS,
          DateUtils.YEAR_IN_MILLIS,
          0);
    } else {
      Timber.e("context=%s or file=%s is null", context, file);
    }
    return description;
  }

  /**
   * @param context the context.
   * @param file the file to return its Uri.
   * @return a Uri representing the specified {@code file}.
   */
  @Nullable
  public static Uri getUri(@Nullable final Context context, @Nullable final File file) {
    Uri uri = null;
    if (context != null && file != null) {
      // From Android N, file Uris given to other apps raise FileUriExposedException, so a
      // FileProvider content Uri is used.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Latest SDKs need content type URI :(
        try {
          return FileProvider.getUriForFile(context, "com.tools.screenshot.fileprovider", file);
        } catch (final Exception e) {
          // getUriForFile throws for files outside the provider's configured paths. Such files
          // fall back to a file Uri.
          Timber.e(e);
        }
      }

      // Fallback.
      uri = Uri.fromFile(file);
    }
    return uri;
  }

  /**
   * @param file the file to return its name.
   * @return the filename only.
   */
  static String getFileName(final File file) {
    if (file == null) {
      throw new NullPointerException("file is required");
    }
    final String absolutePath = file.getAbsolutePath();
    // "/a/b/c.png" gives "c.png".
    return absolutePath.substring(absolutePath.lastIndexOf(File.separatorChar) + 1);
  }
}
