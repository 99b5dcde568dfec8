/*
 * Takes screenshots on rooted devices by running the system screencap tool under su. Each request
 * becomes a task on a single-thread executor, so captures run one after another off the caller's
 * thread. Each task blocks on the su process and reports its image, or null on failure, through
 * the base class.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class RootedDevicedScreenshoter extends ScreenshoterBase {

    /**
     * One worker thread runs the tasks in submission order, one at a time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    RootedDevicedScreenshoter(FileGenerator fileGenerator) {
        super(fileGenerator);
    }

    @Override
    public void takeScreenshot(File location) {
        // A task per request, so a request queued behind another keeps its own path.
        final ScreenshotTask task = new ScreenshotTask();
        task.path = location.getAbsolutePath();
        executor.execute(task);
    }

    @Override
    public void takeScreenshot(@NonNull String trigger, @NonNull Intent intent, int code) {
        // This class accepts requests only through the base class's trigger-only entry point.
        throw new UnsupportedOperationException();
    }

    /**
     * This blocks until the su process exits, and throws when it exits with an error (su refused or
     * screencap failed). The returned Image only wraps imagePath, because this method never reads
     * the file back.
     */
    public Image takeScreenshotSynchronously(String imagePath) throws Exception {
        // Rejects the path before any process is started.
        if (StringUtils.isEmpty(imagePath)) {
            throw new IllegalArgumentException("captureScreen(): imagePath is null or empty");
        }
        String command = "/system/bin/screencap -p " + imagePath;
        Process process = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            process = Runtime.getRuntime().exec("su");
            in = process.getInputStream();
            out = process.getOutputStream();
            if (out == null) {
                throw new RuntimeException("Output stream is null for SU process");
            }
            // The command goes to su's standard input; closing the stream ends that input, so the
            // process can finish and waitFor can return.
            out.write(command.getBytes("ASCII"));
            out.flush();
            out.close();
            final int exitValue = process.waitFor();
            if (exitValue != 0) {
                throw new IOException("su exited with " + exitValue);
            }
        } finally {
            // The streams are closed and the process destroyed on every path, whether the capture
            // succeeded or failed.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return new Image(imagePath);
    }

    private final class ScreenshotTask implements Runnable {

        String path;

        /**
         * A non-zero exit arrives as an IOException and is logged at debug level; any other
         * failure is logged at error level.
         */
        @Override
        public final void run() {
            Image image = null;
            try {
                image = takeScreenshotSynchronously(path);
            } catch (IOException e) {
                Timber.d(e, "IO exception while taking screenshot via root program");
            } catch (Exception e) {
                Timber.e(e, "Take screenshot task failed");
            } finally {
                // Runs on every path, so the listener always gets a result, null when the capture
                // failed.
                onScreenshotTaken(image);
            }
        }
    }
}
