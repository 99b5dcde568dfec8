package com.tools.screenshot.domainmodel;

import android.graphics.Bitmap;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import timber.log.Timber;

/**
 * Writes bitmaps to files.
 */
final class BitmapDao {

    private final FileHelper fileDao;

    final ScreenshotSettings settings;

    BitmapDao(FileHelper fileDao, ScreenshotSettings settings) {
        this.fileDao = fileDao;
        this.settings = settings;
    }

    /**
     * A failure to create the directory is only logged. If the parent is still missing,
     * FileOutputStream throws FileNotFoundException. Quality 100 is the highest setting, and PNG
     * ignores the quality value. The stream is closed whether or not compress succeeds.
     */
    static boolean saveBitmap(Bitmap bmp, Bitmap.CompressFormat compressor, File output) throws FileNotFoundException {
        try {
            FileUtils.forceMkdirParent(output);
        } catch (IOException e) {
            Timber.e(e);
        }
        final FileOutputStream out = new FileOutputStream(output);
        boolean result;
        try {
            result = bmp.compress(compressor, 100, out);
        } finally {
            IOUtils.closeQuietly(out);
        }
        Timber.d("bitmap=%s format=%s output=%s result=%b", bmp, compressor, output, result);
        return result;
    }

}
