/*
 * Reads the app's own version name from the package manager.
 */
package ab.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    /**
     * The app's version name, or an empty string when the package can't be read.
     */
    public static String getVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when none is set, so that case also falls back to an empty
            // string.
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private PackageUtils() {
    }
}
