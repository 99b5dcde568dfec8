/*
 * Tells Android's media store about files this app writes or deletes. scan passes the path to the
 * screenshot manager's ignore method and then asks the system to index it, as a single file on
 * KitKat and later or through a broadcast for the whole external storage before that.
 * notifyDeleted removes a path's row from a given content URI.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.VersionUtils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;

import timber.log.Timber;

public class MediaScanner {

    private final Context context;
    final ScreenshotManager screenshotManager;

    private final MediaScannerConnection.OnScanCompletedListener scanCompletedListener =
            new MediaScannerConnection.OnScanCompletedListener() {
        // A null uri means the scan did not register the file, so a scan-file broadcast for the
        // same path is sent as a second attempt.
        @Override public void onScanCompleted(String path, Uri uri) {

            if(uri == null) {
                File destFile = new File(path);
                Uri contentUri = Uri.fromFile(destFile);
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                context.sendBroadcast(mediaScanIntent);
            }

            Timber.d("path=%s uri=%s", path, uri);
        }
    };

    MediaScanner(Context context, ScreenshotManager manager) {
        // The application context is kept so that this long-lived object does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.screenshotManager = manager;
    }

    final void scan(String path) {
        if (StringUtils.isEmpty(path)) {
            Timber.e("path is empty");
            return;
        }
        screenshotManager.ignore(path);

        if (VersionUtils.isKitkatOrAbove()) {

            String[] paths = { path };
            MediaScannerConnection.scanFile(context, paths, null, scanCompletedListener);

        } else {
            // Before KitKat the whole external storage root is announced as mounted, which asks
            // for a rescan of all of it rather than of one file.
            Uri uri = Uri.fromFile(Environment.getExternalStorageDirectory());
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, uri);
            try {
                context.sendBroadcast(intent);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    final void notifyDeleted(Uri contentUri, String file) {

        // Rows are matched on the DATA column, which holds the file path, so file must equal the
        // stored path exactly.
        String where = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[] { file };

        try {
            context.getContentResolver().delete(contentUri, where, selectionArgs);
        } catch (Exception e) {
            Timber.e(e);
        }

    }

}
