/*
 * Reads the result intents of camera and image-picking activities, returning either the camera's
 * thumbnail bitmap or a MediaHolder with the original URI, a content URI and a file path. Document
 * URIs on KitKat and above are dispatched by provider authority, and other URIs by scheme.
 * MediaStoreDao resolves paths and content URIs. A missing intent or data throws, while
 * unsupported document ids are logged through Timber and leave the path null.
 */
package ab.intents;

import ab.utils.VersionUtils;
import ab.utils.mediastore.MediaStoreDao;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import timber.log.Timber;

public class IntentParser {

  // Base content URI of the downloads provider's public downloads.
  private static final Uri publicDownloadsUri = Uri.parse("content://downloads/public_downloads");

  private final Context appContext;
  private final MediaStoreDao mediaStoreDao;

  public IntentParser(Context appContext, MediaStoreDao mediaStoreDao) {
    this.appContext = appContext.getApplicationContext();
    this.mediaStoreDao = mediaStoreDao;
  }

  /**
   * The camera puts a thumbnail bitmap under "data" only when no EXTRA_OUTPUT was given; if the
   * key is absent, the cast yields null.
   */
  public Bitmap getBitmapFromCapturedImageUsingCamera(Intent result) {
    if (result == null) {
      throw new NullPointerException("Intent is null");
    }
    if (result.getExtras() == null) {
      throw new IllegalArgumentException("Extras are null");
    }
    return (Bitmap) result.getExtras().get("data");
  }

  public MediaHolder getImage(Intent result)
      throws FileNotFoundException {
    if (result == null) {
      throw new NullPointerException("Must provide intent");
    }
    Uri imageUri = result.getData();
    if (imageUri == null) {
      throw new IllegalArgumentException("intent.getData is null");
    }
    MediaHolder mediaHolder = new MediaHolder();
    mediaHolder.uri = imageUri;
    // isDocumentUri needs API 19, so the version check must come first and short-circuit on older
    // devices.
    if (VersionUtils.isKitkatOrAbove() && DocumentsContract.isDocumentUri(appContext, imageUri)) {
      String docId = DocumentsContract.getDocumentId(imageUri);
      switch (imageUri.getAuthority()) {
        case "com.android.providers.downloads.documents":
          // Newer providers also give ids such as "raw:/storage/a.jpg" or "msf:17", which are only
          // logged and leave the path null.
          try {
            Uri downloadsUri = ContentUris.withAppendedId(publicDownloadsUri, Long.valueOf(docId));
            mediaHolder.setPath(mediaStoreDao.getPath(downloadsUri));
          } catch (NumberFormatException e) {
            Timber.e(e);
          }
          break;
        case "com.android.providers.media.documents":
        case "com.android.externalstorage.documents":
          // Ids look like "image:57" or "primary:DCIM/a.jpg", giving the type before the colon and
          // the id or relative path after it. This branch never sets contentUri.
          String[] split = docId.split(":");
          if ("com.android.externalstorage.documents".equals(imageUri.getAuthority())) {
            if ("primary".equals(split[0])) {
              // The relative part is resolved against the external storage directory, e.g.
              // <external storage dir>/DCIM/a.jpg.
              mediaHolder.setPath(new File(Environment.getExternalStorageDirectory(), split[1]).getAbsolutePath());
            } else {
              Timber.e(new RuntimeException(String.format(Locale.ENGLISH, "Unsupported storage type=%s",
                  split[0])));
            }
          } else if ("image".equals(split[0])) {
            // Looks up the file path of the row with this id in the external images table.
            mediaHolder.setPath(mediaStoreDao.getPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, split[1]));
          } else {
            Timber.e(new RuntimeException(String.format(Locale.getDefault(), "Unsupported media type=%s",
                split[0])));
          }
          break;
      }
    } else {
      // Schemes other than file and content leave only uri set.
      switch (imageUri.getScheme()) {
        // File.
        case "file":
          mediaHolder.setPath(imageUri.getPath());
          // This does a reverse lookup of the MediaStore content URI for the file path, so both
          // representations are available.
          mediaHolder.contentUri = mediaStoreDao.getContentUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageUri.getPath());
          break;
        // Content URI.
        case "content":
          mediaHolder.contentUri = imageUri;
          mediaHolder.setPath(mediaStoreDao.getPath(imageUri));
          break;
      }
    }
    return mediaHolder;
  }

}
