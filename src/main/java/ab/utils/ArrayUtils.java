/*
 * A null array counts as empty, the same as one of length 0.
 */
package ab.utils;

import android.support.annotation.Nullable;

public final class ArrayUtils {
    public static boolean isEmpty(@Nullable Object[] array) {
        return array == null || array.length == 0;
    }

    private ArrayUtils() {
    }
}
