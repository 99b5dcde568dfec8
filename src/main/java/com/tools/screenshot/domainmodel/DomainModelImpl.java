/*
 * Implements the domain model by delegating to an image repository and a video repository.
 * Listings read a folder and wrap the matching files. Saves write a bitmap through the image
 * repository and then scan it. Deletes and moves remove the file first and only then clear the
 * MediaStore row, scanner state and favorite record for the old path. Content Uris are resolved
 * through MediaStore, and file Uris go straight to a File. Most methods accept null inputs and
 * then return null, false or an empty list, or do nothing.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.CollectionUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.utils.StringUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

final class DomainModelImpl implements DomainModel {

    private final ImageRepository images;
    private final VideoRepository videos;

    DomainModelImpl(ImageRepository images, VideoRepository videos) {
        this.images = images;
        this.videos = videos;
    }

    @NonNull
    @Override
    public List<Image> getImages(@Nullable String workDir) {
        // An empty or null workDir returns this empty list rather than null.
        List<Image> images = new LinkedList<>();
        if (!StringUtils.isEmpty(workDir)) {
            // Each file that passes the png/jpg/jpeg suffix filter becomes an Image, and favorite
            // flags are then loaded onto those Image objects in place.
            images = CollectionUtils.listFromArray(
                    this.images.fileHelper.listFiles(new File(workDir), ImageRepository.imageFilter),
                    new FileToImageFunction(this.images));
            if (!CollectionUtils.isEmpty(images)) {
                this.images.favorites.loadFavoriteStatus(images);
            }
        }
        return images;
    }

    @NonNull
    @Override
    public List<Image> getFavorites() {
        return this.images.favorites.getFavorites();
    }

    @Nullable
    @Override
    public Image getImage(@Nullable Uri uri) {
        // Only resolves the Uri; unlike createImage, this does not trigger a media scan.
        return uri == null ? null : images.toImage(uri);
    }

    // GALLERY

    @Nullable
    @Override
    public Image createImage(@Nullable Uri uri) {
        Image result = null;
        if (uri != null) {
            // toImage yields null for other schemes, for a content row with no path, and for a
            // file that no longer exists, so only existing images get scanned.
            Image image = images.toImage(uri);
            if (image != null) {
                result = images.scanImage(image);
            }
        }
        return result;
    }

    @Override
    public boolean delete(@Nullable Image image) {
        if (image != null) {
            // The file is removed first, and onImageDeleted runs only when deleteQuietly reports
            // success, so a failed delete leaves the MediaStore row and favorite record in place.
            boolean deleted = FileUtils.deleteQuietly(image);
            if (deleted) {
                images.onImageDeleted(image.getAbsolutePath());
            }
            if (deleted) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void delete(@Nullable Collection<Image> images) {
        if (!CollectionUtils.isEmpty(images)) {
            // The function only casts each element to Image, and each Image is then handled as the
            // File it is.
            Collection<File> sources = CollectionUtils.convert(images,
                    new ObjectToImageFunction(this.images));
            List<File> deleted = new ArrayList<>();
            List<File> failed = new ArrayList<>();
            // Files that could not be deleted go into failed and are only logged; only the deleted
            // ones get MediaStore, scanner and favorite cleanup.
            FileHelper.deleteFiles(sources, deleted, failed);
            if (!CollectionUtils.isEmpty(deleted)) {
                for (File file : deleted) {
                    this.images.onImageDeleted(file.getAbsolutePath());
                }
            }
        }
    }

    @Nullable
    @Override
    public Image findImageAddedAfter(Context context, long after) {
        Image latestImage = null;
        if (context != null) {
            // MediaStore DATE_ADDED is in seconds, so for example 5999 ms becomes 5 s before the
            // strict greater-than query.
            long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(after);
            String path = images.mediaStoreQuery.findLatestPath(context, timeInSeconds);
            if (!StringUtils.isEmpty(path)) {
                // The path is wrapped without checking that the file exists.
                latestImage = new Image(path);
            }
        }
        return latestImage;
    }

    // SCREENSHOTS

    @Override
    @Nullable
    public Image save(@Nullable Bitmap screenshot,
                      @Nullable Bitmap.CompressFormat format,
                      @Nullable File outputFile) throws FileNotFoundException {
        Image result = null;
        if (screenshot != null) {
            // Four cases follow. With no format and no file, the settings format and a generated
            // name are used. With no format but a file, the settings format is written to that
            // file. With a format but no file, a generated name is written in that format. With
            // both given, the bitmap is written exactly there.
            if (format == null) {
                if (outputFile == null) {
                    result = save(screenshot);
                } else {
                    result = images.saveBitmapWithDefault(screenshot,
                            new Image(outputFile));
                }
            } else {
                if (outputFile == null) {
                    result = images.saveBitmapTo(screenshot,
                            format, images.fileGenerator.generateImageFile());

                } else {
                    result = images.saveBitmapTo(screenshot, format, new Image(outputFile));
                }
            }

        }
        return result;
    }

    @Override
    @Nullable
    public Image save(@Nullable Bitmap screenshot,
                      @Nullable String outputDirectory) throws FileNotFoundException {
        Image result = null;
        if (screenshot != null) {
            // A null or empty directory falls back to the default generated location; otherwise a
            // generated file name is placed inside the given directory.
            if (StringUtils.isEmpty(outputDirectory)) {
                result = save(screenshot);
            } else {
                File outputDir = new File(outputDirectory);
                result = images.saveBitmapWithDefault(
                        screenshot, images.fileGenerator.generateImageFile(outputDir));
            }
        }
        return result;
    }

    @Nullable
    @Override
    public Image save(@NonNull Bitmap screenshot) throws FileNotFoundException {
        // Returns null when the bitmap could not be written, because the scan only runs after a
        // successful write.
        final Image image = images.fileGenerator.generateImageFile();
        return images.saveBitmapWithDefault(screenshot, image);
    }

    @Override
    public void move(@Nullable final Image image,
                     @Nullable final Image to) throws IOException {
        // The move comes first, so a failed move throws IOException before any MediaStore or
        // favorite record is touched.
        FileUtils.moveFile(image, to);
        images.onImageDeleted(image.getAbsolutePath());
        // isFavorite reads the flag on the Image object rather than the database, so the record
        // moves only if the caller loaded favorite status.
        if (image.isFavorite()) {
            SQLiteDatabase database = images.favorites.openDatabase();
            if (database == null) {
                throw new RuntimeException("could not find DB for transaction");
            }
            // Delete and insert share one transaction, so the favorite record ends up either on
            // the new path or still on the old one, and the database is closed whether or not it
            // committed.
            database.beginTransaction();
            try {
                ImageDbHelper.deleteFavorite(database, image.getAbsolutePath());
                ImageDbHelper.insertFavorite(database, to);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                database.close();
            }
        }
        // Scanning the destination adds it to MediaStore after onImageDeleted removed the row for
        // the old path.
        images.scanImage(to);
    }

    // FAVORITES

    @Override
    public void markFavorite(Collection<Image> images) {
        this.images.updateFavorites(true, images);
    }

    @Override
    public void unmarkFavorite(Collection<Image> images) {
        this.images.updateFavorites(false, images);
    }

    // VIDEOS

    @Override
    public boolean delete(@Nullable Video video) {
        // Returns false for null or when the file could not be deleted; the MediaStore cleanup
        // happens inside deleteVideoFile, and only on success.
        return video != null && videos.deleteVideoFile(video.getFile());
    }

    @Override
    public boolean deleteVideo(@Nullable Uri uri) {
        boolean result = false;
        if (uri != null) {
            String scheme = uri.getScheme();
            // A content Uri deletes the MediaStore row itself and reports true without checking
            // how many rows went. A file Uri deletes the file and then clears its row. Any other
            // scheme returns false.
            if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                ContentDataSource.checkContentUri(uri);
                videos.videoSource.deleteRows(uri, null, null);
                result = true;
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                File file = FileHelper.toFile(uri);
                result = videos.deleteVideoFile(file);
            }
        }
        return result;
    }

    @Override
    public void move(@Nullable Video video,
                     @Nullable Video to) throws IOException {
        FileUtils.moveFile(video.getFile(), to.getFile());
        videos.onVideoDeleted(video.getFile().getAbsolutePath());
        videos.scanner.scan(to.getFile().getAbsolutePath());
    }

    @NonNull
    @DebugLog
    @Override
    public List<Video> getVideos(@Nullable Context context, @Nullable File workDir) {
        List<Video> videos = new ArrayList<>();
        // Files come from the mp4 suffix filter, and each becomes a Video with metadata. Null
        // entries, from files that are gone by the time toVideo checks them, are then removed.
        if (context != null && workDir != null) {
            context = context.getApplicationContext();
            videos = new ArrayList<>();
            File[] files = this.videos.fileHelper.listFiles(workDir, VideoRepository.mp4Filter);
            if (files != null && files.length > 0) {
                videos = CollectionUtils.listFromArray(files,
                        new FileToVideoFunction(this.videos, context));
                CollectionUtils.omitNulls(videos);
            }
        }
        return videos;
    }

    @Nullable
    @Override
    public Video getVideo(@Nullable Context context,
                          @Nullable Uri uri) {
        // context is only checked for null; the lookup itself goes through the repository.
        return context == null || uri == null ? null : videos.toVideo(uri);
    }

    @Nullable
    @Override
    public Video createVideo(@Nullable Context context,
                             @Nullable String data) {
        Video result = null;
        if (context != null && !StringUtils.isEmpty(data)) {
            // The path is turned into a file Uri, so toVideo checks that the file exists and reads
            // its metadata, and only then is it scanned into MediaStore.
            Uri uri = Uri.fromFile(new File(data));
            result = videos.toVideo(uri);
            if (result != null) {
                videos.scanner.scan(data);
            }
        }

        return result;
    }
}
