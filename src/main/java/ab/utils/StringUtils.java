/*
 * Turns a null string into an empty one, so callers can use it without a null check.
 */
package ab.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class StringUtils {
    @NonNull
    public static String returnEmptyIfNull(@Nullable String text) {
        return text == null ? "" : text;
    }

    private StringUtils() {
    }
}
