/*
 * Builds timestamped target files for screenshots and screen recordings. Every name is the
 * formatted current time, then ".", then an extension. The file goes in a directory taken from the
 * screenshot or video settings, or one supplied by the caller. Image variants wrap the File in an
 * Image, while video variants return the bare File or just the name.
 */
package com.tools.screenshot.ui.settings;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Responsible for generating image and video files.
 */
public class FileGenerator {

    /**
     * The quoted text is a literal prefix, so names follow ScreenshotCapture_yyyy_MM_dd_HH_mm_ss
     * with digits filled in. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     * Resolution is one second, so two calls within the same second yield the same name.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("'ScreenshotCapture_'yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH);
    private final VideoSettings videoSettings;
    private final ScreenshotSettings screenshotSettings;

    FileGenerator(VideoSettings videoSettings, ScreenshotSettings screenshotSettings) {
        this.videoSettings = videoSettings;
        this.screenshotSettings = screenshotSettings;
    }

    public Image generateImageFile() {
        return new Image(timestampedFile(screenshotSettings.saveLocation().getAbsolutePath(), screenshotSettings.format()));
    }

    /**
     * Only the directory is overridden; the extension still comes from the screenshot format
     * setting.
     */
    public Image generateImageFile(File dir) {
        return new Image(timestampedFile(dir.getAbsolutePath(), screenshotSettings.format()));
    }

    /**
     * A dot is inserted before ext, so pass it without one; ".png" would produce a name ending in
     * "..png".
     */
    public Image generateImageFile(String ext) {
        return new Image(timestampedFile(screenshotSettings.saveLocation().getAbsolutePath(), ext));
    }

    public File generateVideoFile() {
        return generateVideoFile(videoSettings.saveLocation());
    }

    public File generateVideoFile(String dir) {
        return timestampedFile(dir, "mp4");
    }

    /**
     * Returns just the file name with no directory, unlike the generateVideoFile overloads.
     */
    public String newVideoName() {
        return timestampedName("mp4");
    }

    private String timestampedName(String extension) {
        return dateFormat.format(new Date()) + "." + extension;
    }

    private File timestampedFile(String dir, String extension) {
        return new File(dir, timestampedName(extension));
    }
}
