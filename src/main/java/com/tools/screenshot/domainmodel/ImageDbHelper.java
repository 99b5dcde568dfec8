/*
 * Keeps a small SQLite table of favorite images, one row per absolute file path, and every insert
 * here writes favoritestatus 1. Instance methods open and close the database themselves. The
 * static helpers take a database that is already open, so a caller can run several of them on one
 * connection and close it afterwards, as withDatabase does. Failures are logged with Timber and
 * turned into false, null or empty results; only isFavoriteRecord lets a query error reach its
 * caller.
 */
package com.tools.screenshot.domainmodel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

final class ImageDbHelper extends SQLiteOpenHelper {

    ImageDbHelper(@NonNull Context context) {
        super(context, "Images.db", null, 1);
    }

    @Override public void onCreate(SQLiteDatabase db) {
        // uri is the primary key, so a path has at most one row and a second insert for the same
        // path fails.
        db.execSQL("CREATE TABLE imagemetadata(uri TEXT PRIMARY KEY, favoritestatus INTEGER)");
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @NonNull public List<Image> getFavorites() {

        SQLiteDatabase db = null;
        Cursor cursor = null;
        String query = String.format("select * from %s", "imagemetadata");

        try {

            // Opened writable because rows for files that no longer exist are deleted while the
            // rows are read.
            db = this.getWritableDatabase();
            cursor = db.rawQuery(query, null);
            List<Image> result;
            boolean exists;

            // An empty table gives an empty list; the do-while below relies on moveToFirst having
            // placed the cursor on the first row.
            if (!cursor.moveToFirst() || cursor.getCount() == 0) {
                result = new LinkedList<>();
            } else {
                result = new ArrayList<>();

                do {

                    String path = cursor.getString(cursor.getColumnIndex("uri"));
                    File file = new File(path);

                    if (file.exists()) {
                        Image image = new Image(file.getAbsolutePath());
                        // favoritestatus is not read here: any row whose file exists counts as a
                        // favorite.
                        image.setIsFavorite(true);
                        result.add(image);
                    } else {
                        // the file is gone, so its record is dropped
                        deleteRecord(db, path);
                    }

                    exists = cursor.moveToNext();
                } while (exists);

            }

            return result;
        } catch (Exception e) {
            Timber.e(e, "getFavorites(): failed query=%s", query);
        } finally {

            if (cursor != null) {
                cursor.close();
            }

            if (db != null) {
                db.close();
            }
        }

        // Reached only after an exception, so callers cannot tell a failed query from an empty
        // table.
        return new ArrayList<>();
    }

    final void loadFavoriteStatus(@NonNull @Size(min = 1) Collection<Image> imageList) {

        // If the database cannot be opened, the images keep whatever favorite flag they already
        // had.
        SQLiteDatabase database = openReadable();

        if (database != null) {

            try {

                for (Image image : imageList) {

                    boolean favorite = false;

                    try {
                        // A failed lookup for one image marks that image not favorite, and the
                        // loop moves on to the next.
                        favorite = isFavoriteRecord(database, image.getAbsolutePath());
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    image.setIsFavorite(favorite);
                }

            } finally {
                database.close();
            }

        }

    }

    @Nullable private SQLiteDatabase openReadable() {

        SQLiteDatabase db = null;

        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            Timber.e(e);
        }

        return db;
    }

    /**
     * Returns null instead of throwing when the database cannot be opened; callers must check, and
     * withDatabase accepts null.
     */
    @Nullable final SQLiteDatabase openDatabase() {

        SQLiteDatabase db = null;

        try {
            db = getWritableDatabase();
        } catch (Exception e) {
            Timber.e(e);
        }

        return db;
    }

    /**
     * Marks the image as favorite, inserting a record if it has none yet.
     * @param database - writable database
     * @param image - image to mark
     */
    static void insertFavorite(SQLiteDatabase database, Image image) {

        boolean favorite = false;

        try {

            favorite = isFavoriteRecord(database, image.getAbsolutePath());

            if (!favorite) {
                favorite = insertFavorite(database, image.getAbsolutePath());
            }

        } catch (Exception e) {
            Timber.e(e);
        }

        // The flag shows the outcome: true if the row already existed or was just inserted, false
        // on any failure.
        image.setIsFavorite(favorite);
    }

    static boolean deleteRecord(SQLiteDatabase database, String image) {

        boolean result = true;

        try {
            // True only when at least one row was removed, so a path with no record returns false.
            result = (database.delete("imagemetadata", "uri=?", new String[] { image }) > 0);
        } catch (Exception e) {
            Timber.e(e, "failed to delete image=%s from db", image);
            result = false;
        }

        return result;
    }

    private static boolean insertFavorite(SQLiteDatabase database, String pathToImage) {

        ContentValues values = new ContentValues();
        values.put("uri", pathToImage);
        values.put("favoritestatus", 1);

        long insertId = -1;

        try {
            insertId = database.insert("imagemetadata", null, values);
        } catch (Exception e) {
            Timber.e(e, "addToFavorites failed for path=%s", pathToImage);
        }

        // SQLiteDatabase.insert reports failures such as a duplicate uri by returning -1 instead
        // of throwing.
        return insertId != -1;
    }

    static boolean deleteFavorite(SQLiteDatabase database, String pathToImage) {

        String whereClause = String.format("%s=?", "uri");
        String[] whereArgs = { pathToImage };

        int rowsAffected = 0;

        try {
            rowsAffected = database.delete("imagemetadata", whereClause, whereArgs);
        } catch (Exception e) {
            Timber.e(e, "removeFromFavorites failed for path=%s", pathToImage);
        }

        // Because uri is unique, one deleted row means success; no matching row or an error gives
        // false.
        return rowsAffected == 1;
    }

    /**
     * Check if the file specified as favorite.
     * @param database - readable database
     * @param pathToImage - image file path to check
     * @return true - if 'favorite'
     */
    static boolean isFavoriteRecord(SQLiteDatabase database, String pathToImage) {

        // Exceptions from this query are not caught here; insertFavorite and loadFavoriteStatus
        // wrap the call in their own try.
        Cursor cursor = database.query("imagemetadata", new String[] { "uri", "favoritestatus" }, "uri=?",
                new String[] { pathToImage }, null, null, null);

        boolean favorite = false;

        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only a stored value of exactly 1 counts; no row at all means not favorite.
                    favorite = (cursor.getInt(cursor.getColumnIndex("favoritestatus")) == 1);
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return favorite;
    }

    static <T> void withDatabase(@Nullable SQLiteDatabase database, @NonNull DatabaseAction<T> action) {

        try {
            // The action receives the database even when it is null and must handle that; its
            // return value is dropped, and any exception is logged, not rethrown.
            action.execute(database);
        } catch (Exception e) {
            Timber.e(e);
        } finally {

            // The connection is closed after the action in every case, so an action must not keep
            // the database for later use.
            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * For actions with no result: execute returns Void, so they return null.
     */
    interface SimpleDatabaseAction extends DatabaseAction<Void> {

    }

    /**
     * Database executable action.
     */
    interface DatabaseAction<R> {

        /**
         * Executes action.
         * @param database - database to apply action to
         * @return result of executed action
         */
        @Nullable R execute(@Nullable SQLiteDatabase database);
    }

}
