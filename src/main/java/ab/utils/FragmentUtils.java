/*
 * True only for a non-null fragment that is added, not detached and still has an activity.
 */
package ab.utils;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public final class FragmentUtils {
    public static boolean isAttached(@Nullable Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && fragment.getActivity() != null;
    }

    private FragmentUtils() {
    }
}
