/*
 * Builds paths in the device's shared public storage directories, using an app-named subfolder
 * when one can be created.
 */
package ab.utils;

import android.os.Environment;
import android.support.annotation.RequiresPermission;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import timber.log.Timber;

public class ExternalStorageManager {
    private String appName;

    public void setAppName(String name) {
        // Strips spaces from the name, so "My App" becomes "MyApp". A null or empty name becomes
        // "", which turns off the subfolder.
        this.appName = TextUtils.isEmpty(name)?"":name.replace(" ", "").trim();
    }

    @RequiresPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public File createNewImageNameInPictures() throws IOException {
        final File dir = this.getDirectoryIn(Environment.DIRECTORY_PICTURES);
        // Only a path is built here and no file is created. Two calls in the same millisecond
        // return the same name.
        final String imageName = String.valueOf(System.currentTimeMillis()) + ".jpeg";
        final File imageFile = new File(dir, imageName);
        Timber.v("new image name=%s", imageFile);
        return imageFile;
    }

    /**
     * Falls back to the public directory itself when no app name is set or the subfolder cannot be
     * created. A failure to create the public directory is only logged, and that path is still
     * returned.
     */
    public File getDirectoryIn(String dirName) {
        final File publicDir = Environment.getExternalStoragePublicDirectory(dirName);
        ensureDirectory(publicDir);
        File appDir = null;
        if (!TextUtils.isEmpty(this.appName)) {
            appDir = new File(publicDir, this.appName);
        }

        if (appDir == null || !ensureDirectory(appDir)) {
            appDir = publicDir;
        }

        Timber.v("public dir=%s for type=%s", appDir, dirName);
        return appDir;
    }

    /**
     * Returns true if the directory already exists or mkdirs creates it. A failure is logged as an
     * error and does not throw.
     */
    private static boolean ensureDirectory(File dir) {
        boolean result = true;
        if(!dir.exists() && !dir.mkdirs()) {
            String errorMessage = String.format(Locale.ENGLISH, "Could not create dir=%s", dir);
            Timber.e(new RuntimeException(errorMessage));
            result = false;
        }

        return result;
    }
}
