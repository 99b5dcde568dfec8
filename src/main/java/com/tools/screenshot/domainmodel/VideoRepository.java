/*
 * Resolves Uris to existing video files with duration, height and width filled in, and deletes
 * video files. For a deleted path, it clears the MediaStore row and notifies the scanner. Files
 * count as videos by a case-insensitive mp4 suffix.
 */
package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;
import com.tools.screenshot.utils.StringUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

final class VideoRepository {

    static final Mp4Predicate mp4Filter = new Mp4Predicate();

    final FileHelper fileHelper;
    final MediaScanner scanner;
    final VideoDataSource videoSource;
    private final SafeMediaMetadataRetriever.Factory retrieverFactory;

    VideoRepository(FileHelper fileHelper,
                    VideoDataSource videoDataSource,
                    MediaScanner scanner,
                    SafeMediaMetadataRetriever.Factory retrieverFactory) {
        this.fileHelper = fileHelper;
        this.scanner = scanner;
        this.videoSource = videoDataSource;
        this.retrieverFactory = retrieverFactory;
    }

    @Nullable
    @DebugLog
    final Video toVideo(Uri uri) {
        File file = null;
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            file = FileHelper.toFile(uri);
        }
        // A file Uri is resolved directly, and a content Uri through the video table's data
        // column. Other schemes leave file null, so null is returned.
        if ("content".equals(scheme)) {
            String path = videoSource.queryPath(uri);
            if (!StringUtils.isEmpty(path)) {
                file = new File(path);
            }
        }

        Video video = null;
        // Only an existing file yields a Video. Metadata is set only when the factory returns a
        // retriever, which is released after duration, height and width are read.
        if (file != null && file.exists()) {
            video = new Video(file);
            SafeMediaMetadataRetriever retriever = retrieverFactory.create(file);
            if (retriever != null) {
                video.setDuration(retriever.getDuration());
                video.setHeight(retriever.getHeight());
                video.setWidth(retriever.getWidth());
                retriever.release();
            }
        }
        return video;
    }

    final boolean deleteVideoFile(File file) {
        boolean result = false;
        // deleteQuietly reports failure instead of throwing, so only a real deletion triggers the
        // MediaStore cleanup.
        if (FileUtils.deleteQuietly(file)) {
            onVideoDeleted(file.getAbsolutePath());
            result = true;
        }
        return result;
    }

    final void onVideoDeleted(String path) {
        // The row is deleted by path first, and the scanner is notified only for a non-empty path.
        videoSource.deleteByPath(path);
        if (StringUtils.isEmpty(path)) {
            Timber.e("path is empty");
        } else {
            scanner.notifyDeleted(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
        }
    }

    static final class Mp4Predicate implements Predicate<File> {
        @Override
        public boolean apply(File file) {
            String path = file.getAbsolutePath();
            path = path.toLowerCase(Locale.ENGLISH);
            // Matches any path that ends in mp4 after lowercasing, so clip.MP4 counts.
            return path.endsWith("mp4");
        }
    }

}
