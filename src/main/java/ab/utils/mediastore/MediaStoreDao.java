package ab.utils.mediastore;

import ab.utils.Collectors;
import ab.utils.Function;
import ab.utils.StringUtils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import timber.log.Timber;

public class MediaStoreDao {
    private final Context context;

    public MediaStoreDao(Context context) {
        // The application context is kept so the DAO never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Get path from a media content {@link Uri}
     * @param uri content {@link Uri} of a media file
     * @return {@link String} file path
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("Must provide a uri");
        }

        String[] projection = {MediaColumns.DATA};
        Cursor cursor = context.getContentResolver()
                .query(uri, projection, null, null, null);

        // The result goes through returnEmptyIfNull, so callers test for an empty path rather than
        // null.
        String path = StringUtils.returnEmptyIfNull(Collectors.get(cursor, new Function<Cursor, String>() {
            @Override
            public String apply(Cursor cursor) {
                // Throws IllegalArgumentException if the provider did not return the DATA column.
                int column = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
                return cursor.getString(column);
            }
        }));
        Timber.d("uri=%s path=%s", uri, path);
        return path;
    }

    /**
     * Get path of the media row with the given ID under a base {@link Uri}
     * @param uri base {@link Uri} of the media files
     * @param id ID of the media row
     * @return {@link String} file path
     */
    public String getPath(Uri uri,
                          final String id) {
        // Null or empty IDs are rejected before any query is made.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("Must provide an ID");
        }

        String[] projection = {MediaColumns._ID, MediaColumns.DATA};
        // The ID is bound as a selection argument rather than concatenated into the SQL.
        final String selection = MediaColumns._ID + "=?";
        String[] selectionArgs = {id};

        Cursor cursor = context.getContentResolver()
                .query(uri, projection, selection, selectionArgs, null);

        String path = StringUtils.returnEmptyIfNull(Collectors.get(cursor, new Function<Cursor, String>() {
            @Override
            public String apply(Cursor cursor) {
                int column = cursor.getColumnIndex(MediaColumns.DATA);
                return cursor.getString(column);
            }
        }));

        Timber.d("id=%s path=%s", id, path);
        return path;
    }

    /**
     * Gets the content {@link Uri} of the provided file path.
     * @param uri common {@link Uri} among media files
     * @param path file path of the needed media file
     * @return content {@link Uri} if exists, otherwise {@code null}
     */
    @Nullable
    public Uri getContentUri(Uri uri,
                             String path) {
        if (uri == null) {
            throw new NullPointerException("Must provide base URI");
        }
        else if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("Must provide a path");
        }

        String[] projection = {MediaColumns._ID, MediaColumns.DATA};
        // Matches the stored DATA string exactly, so a path written in another form finds no row.
        String selection = MediaColumns.DATA + "=?";
        String[] selectionArgs = {path};

        Cursor cursor = context.getContentResolver()
                .query(uri, projection, selection, selectionArgs, null);

        Long id = Collectors.get(cursor, new Function<Cursor, Long>() {
            @Override
            public Long apply(Cursor cursor) {
                int column = cursor.getColumnIndexOrThrow(MediaColumns._ID);
                return cursor.getLong(column);
            }
        });

        final Uri result;
        if (id != null) {
            result = ContentUris.withAppendedId(uri, id);
        }
        else {
            // No matching row, so there is no content URI.
            result = null;
        }

        Timber.d("path=%s ID=%d result=%s", path, id, result);
        return result;
    }
}
