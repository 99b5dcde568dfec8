/*
 * File helpers: a human-readable size, deletion that logs failures instead of throwing, directory
 * creation, and a shallow delete of a directory's entries.
 */
package ab.utils;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import timber.log.Timber;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Divides by 1024 with integer truncation at each unit step and stops at GB. Example:
     * 1,572,864 bytes gives 1536 KB, then 1 MB, and 0 GB, so the result is "1 MB". Larger sizes
     * stay in GB, so 5 TB reads as "5120 GB".
     */
    public static String size(@NonNull File file) {
        String unit = "B";
        long current = file.length();
        long next = current / 1024L;
        long value = current;
        if (next > 0L) {
            unit = "KB";
            current = next / 1024L;
            value = next;
            next = current;
            if (current > 0L) {
                unit = "MB";
                next = current / 1024L;
                value = current;
                current = next;
                if (next > 0L) {
                    unit = "GB";
                    value = next;
                }
            }
        }

        return String.format(Locale.getDefault(), "%d %s", value, unit);
    }

    /**
     * Throws only on a null file. A failed delete is logged together with whether the file still
     * exists.
     */
    public static void delete(File file) {
        if (file == null) {
            throw new NullPointerException("Must provide file");
        } else {
            final boolean deleted = file.delete();
            if (!deleted) {
                Timber.e("Failed to delete file=%s exists=%b", file, file.exists());
            }

        }
    }

    /**
     * A null or empty path throws IllegalArgumentException instead of reaching File.
     */
    public static void delete(String path) {
        if (!TextUtils.isEmpty(path)) {
            delete(new File(path));
        } else {
            throw new IllegalArgumentException("Must provide path");
        }
    }

    /**
     * Returns true whenever the path already exists, without checking that it is a directory.
     * Otherwise the result is that of mkdirs.
     */
    public static boolean ensureDirectoryExists(File dir) {
        boolean success = true;
        String message;
        if (!dir.exists()) {
            success = dir.mkdirs();
        }

        if (success) {
            message = "dir=%s exits";
        } else {
            message = "Could not dir=%s";
        }

        if (success) {
            Timber.d(message, dir);
        } else {
            Timber.w(message, dir);
        }

        return success;
    }

    @WorkerThread
    public static void deleteAllFilesIn(File directory) {
        if (directory == null) {
            throw new NullPointerException("Must provide directory");
        } else {
            File[] files = directory.listFiles();
            if (ArrayUtils.isEmpty(files)) {
                Timber.v("Nothing to delete in directory=%s", directory);
            } else {
                for (File file : files) {
                    delete(file);
                }
            }

        }
    }
}
