/*
 * Finds the newest image in MediaStore's external images table that was added strictly after a
 * given time in seconds. Through its base class, it also resolves content Uris and deletes rows in
 * that same table by path. Query failures are logged rather than thrown, and getPath then receives
 * a null cursor.
 */
package com.tools.screenshot.domainmodel;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

final class LatestImageQuery extends ContentDataSource {

    private static final MediaStoreSpec mediaStoreSpec = new MediaStoreSpec() {
        @NonNull
        @Override
        public Uri getUri() {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        @NonNull
        @Override
        public String getDataColumn() {
            return MediaStore.Images.Media.DATA;
        }
    };

    LatestImageQuery(Context context) {
        super(context, mediaStoreSpec);
    }

    @Nullable
    final String findLatestPath(Context context, long dateAdded) {
        Cursor cursor = null;
        try {
            // The sort order carries LIMIT 1, so only the newest row with DATE_ADDED greater than
            // dateAdded comes back. For dateAdded 100, a row added at 101 matches and one added at
            // 100 does not.
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATE_ADDED
                    },
                    MediaStore.Images.Media.DATE_ADDED + ">?",
                    new String[]{String.valueOf(dateAdded)},
                    MediaStore.Images.Media.DATE_ADDED + " DESC LIMIT 1");
        } catch (SQLiteDiskIOException e) {
            // A disk I/O error, which the log text treats as a locked database, is logged at debug
            // level only.
            Timber.d(e, "Database is locked. Ignoring finding latest image for now");
        } catch (Exception e) {
            // Other failures are logged as errors along with whether read storage permission is
            // held. The check runs only on Jelly Bean and later, and earlier versions report true.
            boolean permissionGranted = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissionGranted = PermissionUtils.hasSelfPermissions(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            Timber.e(new RuntimeException(
                    "Has storage permission=" + permissionGranted, e));
        }
        return getPath(cursor);
    }

}
