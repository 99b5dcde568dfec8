/*
 * Wraps one MediaStore table, chosen by the MediaStoreSpec a subclass passes in. It does two jobs:
 * turning a content Uri into the file path stored in that table's data column, and deleting rows
 * either by that path or by a given selection. Lookups end in getPath, which reads the data column
 * from the cursor through Collectors.get.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.Collectors;
import ab.utils.Function;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.utils.StringUtils;

import timber.log.Timber;

abstract class ContentDataSource {

    final Context context;
    final MediaStoreSpec spec;

    ContentDataSource(Context context, MediaStoreSpec spec) {
        // Keeps the application context, so a long-lived data source does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.spec = spec;
    }

    @Nullable
    final String queryPath(@NonNull Uri contentUri) {
        // Throws IllegalArgumentException for a file or any other scheme before the resolver is
        // queried.
        checkContentUri(contentUri);
        Cursor cursor = context.getContentResolver().query(contentUri,
                new String[]{spec.getDataColumn()}, null, null, null);
        return getPath(cursor);
    }

    final void deleteByPath(String data) {
        if (StringUtils.isEmpty(data)) {
            Timber.e("data is null or empty");
        } else {
            // Matches rows whose data column equals the path exactly, and the path is a bound
            // argument, so quotes in it need no escaping.
            String selection = spec.getDataColumn() + "=?";
            deleteRows(spec.getUri(), selection, new String[]{data});
        }
    }

    @Nullable
    final String getPath(@Nullable Cursor cursor) {
        return Collectors.get(cursor, new Function<Cursor, String>() {
            @Override
            public String apply(Cursor input) {
                return input.getString(input.getColumnIndex(spec.getDataColumn()));
            }
        });
    }

    final void deleteRows(@NonNull Uri uri, String selection, String[] selectionArgs) {
        context.getContentResolver().delete(uri, selection, selectionArgs);
    }

    static void checkContentUri(Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            throw new IllegalArgumentException(String.format("illegal content uri=%s", uri));
        }
    }

}
