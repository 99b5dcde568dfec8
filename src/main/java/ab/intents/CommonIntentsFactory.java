/*
 * Builds ready-to-start Android intents for sharing, email, translation, viewing, camera capture,
 * image picking, web and map search, plus a scale-up animation bundle for launching them. Methods
 * marked @Nullable first ask the package manager whether any activity can handle the intent and
 * return null if none can, so callers must null-check before starting them. The other builders
 * return intents unchecked. The only shared state is the application context, which the
 * resolvability checks and the launch-intent lookup use.
 */
package ab.intents;

import ab.utils.LocaleUtils;
import ab.utils.MimeType;
import ab.utils.VersionUtils;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class CommonIntentsFactory {
  
  private final Context appContext;
  
  public CommonIntentsFactory(Context appContext) {
    // Keeps the application context rather than the given one, so a long-lived factory does not
    // hold on to an activity.
    this.appContext = appContext.getApplicationContext();
  }

  public Intent shareImageWithContentUri(Uri uri) {
    return new Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, uri);
  }
  
  /**
   * The list must be an ArrayList because putParcelableArrayListExtra accepts only that type.
   */
  public Intent shareImagesWithContentUri(ArrayList<Uri> uris) {
    return new Intent(Intent.ACTION_SEND_MULTIPLE)
        .setType("image/*")
        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
  }
  
  public Intent shareText(String text) {
    return new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text);
  }
  
  @Nullable
  public Intent openAndroidAppWebPage(String packageId) {
    // The package id is appended without encoding, and null comes back when nothing installed can
    // view the https link.
    return viewUriIfResolvable("https://play.google.com/store/apps/details?id=" + packageId);
  }
  
  public Intent openAppOnDevice(String packageId) {
    // PackageManager returns null here when the package is not installed or has no launchable
    // activity.
    return appContext.getPackageManager().getLaunchIntentForPackage(packageId);
  }

  public Intent sendEmail(String to, String subject, String body) {
    return new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_EMAIL, new String[] { to })
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body);
  }
  
  @Nullable
  public Intent translate(String text) {
    String language = LocaleUtils.getSystemLanguage();
    // A null or empty system language falls back to English as the target.
    if (TextUtils.isEmpty(language)) {
      language = "en";
    }
    Timber.d("translate text=%s with language=%s", text, language);
    // Builds "#auto/<language>/<encoded text>", e.g. "#auto/de/hello" for German. Returns null
    // when no installed activity can view the URI.
    return viewUriIfResolvable(String.format(Locale.ENGLISH, "https://translate.google.com/#auto/%s/%s", language, Uri.encode(text)));
  }
  
  public Intent openImage(Uri imageUri) {
    return new Intent(Intent.ACTION_VIEW)
        .setDataAndType(imageUri, "image/*");
  }

  public boolean canCaptureImageUsingCamera() {
    // Only the action matters for resolution, so the intent without an output URI is enough to
    // test for a camera app.
    return isResolvable(captureImageUsingCamera());
  }

  public Intent captureImageUsingCamera() {
    return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
  }

  public Intent captureImageUsingCamera(Uri saveAs) {
    // Camera apps write the full image to saveAs. Without this extra, the result holds only a
    // small bitmap under "data", which IntentParser.getBitmapFromCapturedImageUsingCamera reads.
    return captureImageUsingCamera().putExtra(MediaStore.EXTRA_OUTPUT, saveAs);
  }

  @Nullable
  public Intent pickImageFromDocuments() {
    Intent document;
    // On KitKat and above, ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to
    // documents that can be opened as streams. IntentParser.getImage parses the result.
    if (VersionUtils.isKitkatOrAbove()) {
      document = new Intent(Intent.ACTION_OPEN_DOCUMENT)
          .addCategory(Intent.CATEGORY_OPENABLE);
    } else {
      document = new Intent(Intent.ACTION_GET_CONTENT);
    }
    document.setType("image/*");
    return resolveIfAvailable(document);
  }

  @Nullable
  public Intent searchWeb(String terms) {
    return resolveIfAvailable(new Intent(Intent.ACTION_WEB_SEARCH)
        .putExtra(SearchManager.QUERY, terms));
  }

  private Intent resolveIfAvailable(Intent intent) {
    // This does the same as isResolvable, through PackageManager.resolveActivity with no flags.
    boolean available = appContext.getPackageManager().resolveActivity(intent, 0) != null;
    if (available) {
      return intent;
    }
    return null;
  }

  @Nullable
  public Intent open(File file) {
    String mimeType = MimeType.getMimeType(file);
    // No file is opened unless a MIME type was found for it.
    if (TextUtils.isEmpty(mimeType)) {
      return null;
    }
    return new Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.fromFile(file), mimeType);
  }

  @Nullable
  public Intent searchLocation(String location) {
    // The location is encoded so spaces and ampersands stay inside the query, e.g. "Main St & 5th"
    // becomes q=Main%20St%20%26%205th.
    return viewUriIfResolvable("https://www.google.com/maps?q=" + Uri.encode(location));
  }

  @Nullable
  public Bundle scaleFromView(@Nullable View v) {
    ActivityOptionsCompat options = null;
    if (v != null) {
      // The animation scales up from the view's full bounds, from (0,0) to its width and height. A
      // null view gives a null bundle, which startActivity accepts as no custom animation.
      options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
    }
    return options != null ? options.toBundle() : null;
  }
  
  public Intent pickWifiNetwork() {
    // This is not resolvability-checked, so starting it where no activity handles the action
    // throws ActivityNotFoundException.
    return new Intent("android.net.wifi.PICK_WIFI_NETWORK");
  }
  
  @Nullable
  private Intent viewUriIfResolvable(String uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri));
    if (!isResolvable(intent)) {
      return null;
    }
    return intent;
  }

  private boolean isResolvable(Intent intent) {
    return intent.resolveActivity(appContext.getPackageManager()) != null;
  }

}
