// Stand-in for PermissionsDispatcher (com.github.hotchemi:permissionsdispatcher), which no
// registry here serves: only the members this app calls.
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True only when every permission is currently granted to the given context.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // The library skips every permission newer than the running SDK, using its own table of
        // minimum levels. This stub skips only READ_EXTERNAL_STORAGE.
        for (String permission : permissions) {
            // Before API 16 read access is no permission of its own: it counts as held.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                    && "android.permission.READ_EXTERNAL_STORAGE".equals(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when there is at least one result and every result is PERMISSION_GRANTED. An
     * empty array means the request was interrupted, which counts as not granted.
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
