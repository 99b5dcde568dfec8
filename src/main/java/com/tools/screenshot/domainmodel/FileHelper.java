/*
 * Small file utilities for the domain model: listing a folder with an optional predicate,
 * converting a file-scheme Uri to a File, and deleting a batch of files while sorting them into
 * successes and failures.
 */
package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

final class FileHelper {

    @Nullable
    @DebugLog
    File[] listFiles(@NonNull File workDir, @Nullable final Predicate<File> predicate) {
        // A null predicate accepts every entry, and File.listFiles returns null when workDir is
        // not a directory or cannot be read.
        return workDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return predicate == null
                        || predicate.apply(pathname);
            }
        });
    }

    @NonNull
    static File toFile(Uri uri) {
        // Only the file scheme is accepted; a content Uri has to be resolved through MediaStore
        // instead.
        if (!"file".equals(uri.getScheme())) {
            throw new IllegalArgumentException(String.format("illegal file uri=%s", uri));
        }
        return new File(uri.getPath());
    }

    static void deleteFiles(Collection<File> files,
                            Collection<File> deleted,
                            Collection<File> failed) {

        // Both output collections are filled in the iteration order of files, and one failure does
        // not stop the loop.
        for (File file : files) {
            if (FileUtils.deleteQuietly(file)) {
                deleted.add(file);
            } else {
                Timber.e("failed to delete file=%s", file);
                failed.add(file);
            }
        }
    }

}
