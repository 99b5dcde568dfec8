package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * Entry point for screenshot images and recorded videos. Most arguments are nullable, and the list
 * getters are declared never to return null.
 */
public interface DomainModel {

    @Nullable Image createImage(@Nullable Uri imageUri);

    @Nullable Video createVideo(@Nullable Context owner, @Nullable String item);

    /**
     * The bulk delete returns nothing, unlike the single-item overloads, so callers cannot learn
     * which images were removed.
     */
    void delete(@Nullable Collection<Image> images);

    boolean delete(@Nullable Image image);

    boolean delete(@Nullable Video video);

    /**
     * Deletes the video.
     *
     * @param videoUri - video to delete
     *
     * @return result of delete video operation
     */
    boolean deleteVideo(@Nullable Uri videoUri);

    /**
     * The result is nullable, so callers must handle the case where no image was found after the
     * timestamp.
     */
    @Nullable Image findImageAddedAfter(Context context, long timestamp);

    void markFavorite(@Nullable Collection<Image> imageList);

    void unmarkFavorite(@Nullable Collection<Image> imageList);

    @NonNull List<Image> getFavorites();

    @Nullable Image getImage(@Nullable Uri imageUri);

    /**
     * @param dir = directory to get images from
     *
     * @return List of images
     */
    @NonNull List<Image> getImages(@Nullable String dir);

    @Nullable Video getVideo(@Nullable Context owner, @Nullable Uri videoUri);

    /**
     * @param dir   = directory to get videos from
     *
     * @return List of videos
     */
    @NonNull List<Video> getVideos(@Nullable Context owner, @Nullable File dir);

    /**
     * Both move overloads may throw IOException, so callers must handle a partial or failed move.
     */
    void move(@Nullable Image src, @Nullable Image dest) throws IOException;

    void move(@Nullable Video src, @Nullable Video dest) throws IOException;

    /**
     * Saves the bitmap to file.
     *
     * @param bitmap = bitmap to save
     *
     * @return Image saved file
     *
     * @throws FileNotFoundException the file not found exception
     */
    @Nullable Image save(@NonNull Bitmap bitmap) throws FileNotFoundException;

    /**
     * Saves the bitmap to file.
     *
     * @param bitmap = bitmap to save
     * @param format = format of the saved file
     * @param output = destination file
     *
     * @return Image saved file
     *
     * @throws FileNotFoundException
     */
    @Nullable Image save(@NonNull Bitmap bitmap, @NonNull Bitmap.CompressFormat format, @NonNull File output)
            throws FileNotFoundException;

    /**
     * Saves the bitmap to file.
     *
     * @param bitmap = bitmap to save
     * @param output = destination file
     *
     * @return saved file Image
     *
     * @throws FileNotFoundException
     */
    @Nullable Image save(@NonNull Bitmap bitmap, @NonNull String output) throws FileNotFoundException;

}
