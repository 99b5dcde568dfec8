/*
 * Checks, with null allowed, whether an activity is still usable.
 */
package ab.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.Nullable;

public final class ActivityUtils {
    /**
     * True for an activity that is neither finishing nor destroyed.
     */
    public static boolean isActive(@Nullable Activity activity) {
        // isDestroyed exists only from API 17, so older devices check only isFinishing.
        return activity != null && !activity.isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    private ActivityUtils() {
    }
}
