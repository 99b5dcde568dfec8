/*
 * Holds the settings for one screen recording: the output file path, frame size, density, frame
 * rate, bit rate, and the audio, format and encoder codes. The constructor works out the video
 * numbers once, from the real display size, the device's high-quality camcorder profile and the
 * user's VideoSettings, and stores them in final fields. The audio source, output format and
 * encoder codes start at -1. They are package-private so that same-package code, such as
 * ConfigurationChecker, can assign them before the object is used. updateOutputFile can be called
 * again to pick a new file name in the same directory.
 */
package com.tools.screenshot.setup;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.CamcorderProfile;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import java.io.File;

import timber.log.Timber;

public class Configuration {
    private final File outputDirectory;
    private final FileGenerator fileGenerator;
    private String outputFile;

    private final int width;
    private final int height;
    /**
     * A value of -1 means no code has been chosen yet. These four codes and recordAudio are
     * package-private so that same-package code can set them after construction, as
     * ConfigurationChecker does while it tries combinations.
     */
    int audioSource = -1;
    int outputFormat = -1;
    private int frameRate; // fps
    int videoEncoder = -1;
    int audioEncoder = -1;
    private int videoEncodingBitRate;
    private final int density;
    boolean recordAudio;

    /**
     * outputDirectory must be assigned before updateOutputFile runs, because that method reads it
     * to create the directory and build the path.
     */
    public Configuration(@NonNull Context context, FileGenerator fileGenerator, VideoSettings videoSettings) {
        outputDirectory = new File(videoSettings.saveLocation());
        this.fileGenerator = fileGenerator;

        updateOutputFile();

        // The requested frame rate and bit rate may be zero or negative. computeVideoParams
        // replaces those with profile values, or else 30 fps and 8000000, so the stored frame rate
        // and bit rate are always positive.
        final VideoParams videoParams = computeVideoParams(context, videoSettings.orientation(), videoSettings.videoSizePercent(),
                videoSettings.frameRate(), videoSettings.bitRate());
        width = videoParams.width;
        height = videoParams.height;
        density = videoParams.density;
        frameRate = videoParams.frameRate;
        videoEncodingBitRate = videoParams.bitRate;

        recordAudio = videoSettings.recordAudio();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getOutputFormat() {
        return outputFormat;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getVideoEncoder() {
        return videoEncoder;
    }

    public int getAudioEncoder() {
        return audioEncoder;
    }

    public int getVideoEncodingBitRate() {
        return videoEncodingBitRate;
    }

    public int getDensity() {
        return density;
    }

    /**
     * Creates the directory tree if it is missing. A failed mkdirs is only logged, and
     * fileGenerator is still asked for a file, so the returned path can point into a directory
     * that does not exist. Each call replaces the stored path and returns the new one.
     */
    public String updateOutputFile() {
        if (!outputDirectory.exists()) {
            final boolean ok = outputDirectory.mkdirs();
            if (!ok) {
                Timber.e("could not create dir=%s", outputDirectory);
            }
        }

        final File outputFile = fileGenerator.generateVideoFile(outputDirectory.getAbsolutePath());

        this.outputFile = outputFile.getAbsolutePath();

        return this.outputFile;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public boolean isRecordAudio() {
        return recordAudio;
    }

    /**
     * Density and the record-audio flag are not part of this text.
     */
    @Override
    public String toString() {
        return "output file=" + outputFile + '\n' +
                "width=" + width + '\n' +
                "height=" + height + '\n' +
                "frame rate=" + frameRate + '\n' +
                "video encoding bit rate=" + videoEncodingBitRate + '\n' +
                "audio source=" + audioSource + '\n' +
                "audio encoder=" + audioEncoder + '\n' +
                "output format=" + outputFormat + '\n' +
                "video encoder=" + videoEncoder + '\n';
    }

    /**
     * getRealMetrics reports the full display size and exists from API level 17, which the
     * annotation marks. The method returns the frame size, density, frame rate and bit rate to
     * record with, capped to the camcorder profile when one is available.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static VideoParams computeVideoParams(Context context, int videoOrientation, int videoSizePercent, int frameRate, int bitRate) {
        // get windowsSize
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        // This is an ORIENTATION_* value from the resource configuration. It is compared with the
        // requested video orientation just below and is used again for the landscape test.
        final int orientation = context.getResources().getConfiguration().orientation;

        // swap width and height when video requested landscape but screen is portrait OR if video requested portrait and screen is landscape
        final boolean swapWidthAndHeight = videoOrientation != Surface.ROTATION_0 && videoOrientation != orientation;

        // With a swap, a 1080x2400 display gives width 2400 and height 1080. Without one, the
        // display size is kept as it is.
        int width = swapWidthAndHeight ? displayMetrics.heightPixels : displayMetrics.widthPixels;
        int height = swapWidthAndHeight ? displayMetrics.widthPixels : displayMetrics.heightPixels;

        final int density = displayMetrics.densityDpi;

        // An exception from CamcorderProfile.get is logged and leaves the profile null. A null
        // profile skips both the size cap and the profile fallbacks for frame rate and bit rate.
        CamcorderProfile camcorderProfile = null;
        try {
            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        } catch (Exception e) {
            Timber.e(e);
        }

        int camWidth = -1;
        int camHeight = -1;
        if (camcorderProfile != null) {
            // The profile's sides are crossed relative to the display. Without a swap, the
            // profile's height becomes camWidth and its width becomes camHeight, so a 1920x1080
            // profile gives camWidth 1080 and camHeight 1920.
            camWidth = swapWidthAndHeight ? camcorderProfile.videoFrameWidth : camcorderProfile.videoFrameHeight;
            camHeight = swapWidthAndHeight ? camcorderProfile.videoFrameHeight : camcorderProfile.videoFrameWidth;

            // Only a non-positive request is replaced here. A positive frame rate or bit rate is
            // kept even if it is above the profile's value.
            if (frameRate <= 0) {
                frameRate = camcorderProfile.videoFrameRate;
            }

            if (bitRate <= 0) {
                bitRate = camcorderProfile.videoBitRate;
            }
        } else {
            Timber.e("camcorderProfile is null");
        }

        // if there isn't any frame rate specified set a default one.
        if (frameRate <= 0) {
            // This default applies only when neither the request nor the profile supplied a
            // positive value.
            frameRate = 30;
        }

        // if there isn't any bit rate specified set a default one.
        if (bitRate <= 0) {
            bitRate = 8000000;
        }

        final boolean videoInLandscape = orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;

        // resize to adjust to video size percent
        width = width * videoSizePercent / 100;
        // Integer division truncates. At 75 percent, 1080 becomes 1080 * 75 / 100 = 810 and 2400
        // becomes 1800.
        height = height * videoSizePercent / 100;

        final VideoParams videoParams;
        // A found profile always sets both values, so this branch runs exactly when the profile
        // lookup succeeded.
        if (camWidth != -1 || camHeight != -1) {
            // In landscape the limit's sides are exchanged again so that they line up with width
            // and height.
            int realVideoWidth = videoInLandscape ? camHeight : camWidth;
            int realVideoHeight = videoInLandscape ? camWidth : camHeight;

            if (realVideoWidth >= width && realVideoHeight >= height) {
                // user requested video size, does not exceed max supported video size
                videoParams = new VideoParams(width, height, frameRate, density, bitRate);
            } else {
                // size trimmed to max supported video size
                // Note: have to preserve the aspect ratio
                if (height * realVideoWidth >= width * realVideoHeight) {
                    // The height is the tighter limit: it stays at the limit and the width scales
                    // to the requested ratio, e.g. 1920x1080 requested with a 1280x720 limit gives
                    // 1280x720, and 1080x2400 with a 1080x1920 limit gives 864x1920.
                    realVideoWidth = (width * realVideoHeight) / height;
                } else {
                    // Here the width is the tighter limit: it stays at the limit and the height
                    // scales. For example, 2400x1080 requested with a 1920x1080 limit gives 1920 x
                    // (1080 * 1920 / 2400) = 1920x864.
                    realVideoHeight = (height * realVideoWidth) / width;
                }
                videoParams = new VideoParams(realVideoWidth, realVideoHeight, frameRate, density, bitRate);
            }
        } else {
            // Without a profile, the scaled display size is used with no cap.
            videoParams = new VideoParams(width, height, frameRate, density, bitRate);
        }

        return videoParams;
    }

    /**
     * Immutable result of computeVideoParams, copied field by field into Configuration's final
     * fields.
     */
    private static final class VideoParams {
        final int width;
        final int height;
        final int density;
        final int frameRate;
        final int bitRate;

        /**
         * The parameter order (width, height, frameRate, density, bitRate) differs from the field
         * order, so arguments must follow this signature.
         */
        VideoParams(int width, int height, int frameRate, int density, int bitRate) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.density = density;
            this.bitRate = bitRate;
        }
    }
}
