package ab.utils;

import android.app.Activity;
import android.support.annotation.Nullable;

public final class ActivityUtils {
    /**
     * True for an activity that is neither finishing nor destroyed.
     */
    public static boolean isActive(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private ActivityUtils() {
    }
}
