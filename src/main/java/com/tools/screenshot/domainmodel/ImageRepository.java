/*
 * Holds the collaborators for image work and combines them. It resolves a Uri to an existing
 * Image, writes a bitmap and scans the result, updates favorite records in the database, and
 * clears every trace of a deleted path. Files count as images by a case-insensitive png, jpg or
 * jpeg suffix. The domain model reads the fields directly to reach the file helper, favorites
 * database, MediaStore query, scanner and file generator.
 */
package com.tools.screenshot.domainmodel;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Locale;

import timber.log.Timber;

final class ImageRepository {

    private static final String[] imageExtensions = new String[]{"png", "jpg", "jpeg"};

    static final Predicate<File> imageFilter = new Predicate<File>() {
        @Override
        public boolean apply(File file) {
            boolean result = false;
            for (String imageExtension : imageExtensions) {
                // Both sides are lowercased with a fixed locale, so SHOT.JPG matches jpg and no
                // device locale changes how letters are lowercased.
                imageExtension = imageExtension.toLowerCase(Locale.ENGLISH);
                String path = file.getAbsolutePath();
                path = path.toLowerCase(Locale.ENGLISH);
                if (path.endsWith(imageExtension)) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    };

    final FileHelper fileHelper;
    final ImageDbHelper favorites;
    final LatestImageQuery mediaStoreQuery;
    final MediaScanner scanner;
    final FileGenerator fileGenerator;

    private final BitmapDao bitmapDao;

    ImageRepository(FileHelper fileHelper,
                    ImageDbHelper favorites,
                    LatestImageQuery latestImageQuery,
                    MediaScanner scanner,
                    BitmapDao bitmapDao,
                    FileGenerator fileGenerator) {
        this.fileHelper = fileHelper;
        this.favorites = favorites;
        this.mediaStoreQuery = latestImageQuery;
        this.scanner = scanner;
        this.bitmapDao = bitmapDao;
        this.fileGenerator = fileGenerator;
    }

    @Nullable
    final Image toImage(Uri uri) {
        Image image = null;

        String scheme = uri.getScheme();
        // A file Uri maps directly, and a content Uri is looked up in the images table, where an
        // empty path leaves image null. Other schemes also give null.
        if ("file".equals(scheme)) {
            File file = FileHelper.toFile(uri);
            image = new Image(file);
        } else if ("content".equals(scheme)) {
            String path = mediaStoreQuery.queryPath(uri);
            if (!StringUtils.isEmpty(path)) {
                image = new Image(path);
            }
        }
        // In every branch, an image whose file is gone from disk becomes null, so callers can
        // treat a non-null result as existing.
        if (image != null && !image.exists()) {
            image = null;
        }
        return image;
    }

    @Nullable
    final Image saveBitmapTo(Bitmap screenshot,
                             Bitmap.CompressFormat format,
                             Image image) throws FileNotFoundException {
        // The scan, which registers the file with MediaStore, runs only when saveBitmap reports
        // success; otherwise null is returned.
        return BitmapDao.saveBitmap(screenshot, format, image) ? scanImage(image) : null;
    }

    @Nullable
    final Image saveBitmapWithDefault(Bitmap screenshot,
                                      Image image) throws FileNotFoundException {
        // Works like saveBitmapTo, except that the compress format comes from the settings held by
        // the bitmap DAO.
        return BitmapDao.saveBitmap(screenshot, bitmapDao.settings.compressFormat(), image)
                ? scanImage(image) : null;
    }

    // FAVORITES

    final void updateFavorites(boolean addFavorites,
                               Collection<Image> images) {
        // Marking opens a writable database and inserts each image. Unmarking uses openDatabase
        // instead, and when that returns null, nothing is changed.
        if (addFavorites) {
            if (images != null && !images.isEmpty()) {
                SQLiteDatabase database = favorites.getWritableDatabase();
                try {
                    for (Image image : images) {
                        ImageDbHelper.insertFavorite(database, image);
                    }
                } finally {
                    // Closing in finally releases the database even when an insert throws.
                    if (database != null) {
                        database.close();
                    }
                }
            }
        } else {
            if (images != null && !images.isEmpty()) {
                SQLiteDatabase database = favorites.openDatabase();
                if (database != null) {
                    try {
                        for (Image image : images) {
                            // stays marked when the lookup or the removal fails
                            boolean favorite = true;
                            try {
                                // A path with no record counts as not a favorite and ends up
                                // unmarked. For a path with a record, the flag becomes false only
                                // when deleteFavorite returns true.
                                favorite = ImageDbHelper.isFavoriteRecord(database, image.getAbsolutePath());
                                if (favorite) {
                                    favorite = !ImageDbHelper.deleteFavorite(database, image.getAbsolutePath());
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            // The in-memory flag is set per image, and an exception on one image
                            // does not stop the loop for the rest.
                            image.setIsFavorite(favorite);
                        }
                    } finally {
                        database.close();
                    }
                }
            }
        }
    }

    final void onImageDeleted(String filePath) {
        // Cleanup runs in this order: drop the MediaStore row for the path, pass the path to the
        // screenshot manager's ignore, notify the scanner of the deletion when the path is
        // non-empty, then delete the favorite record.
        mediaStoreQuery.deleteByPath(filePath);
        scanner.screenshotManager.ignore(filePath);
        if (StringUtils.isEmpty(filePath)) {
            Timber.e("path is empty");
        } else {
            scanner.notifyDeleted(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePath);
        }
        // The favorite record for the path is removed last, through withDatabase with a freshly
        // opened database.
        ImageDbHelper.withDatabase(favorites.openDatabase(), database -> ImageDbHelper.deleteFavorite(database, filePath));
    }

    @NonNull
    final Image scanImage(Image image) {
        // Returns the same Image, so the save methods can hand it straight back to their caller.
        scanner.scan(image.getAbsolutePath());
        return image;
    }

}
