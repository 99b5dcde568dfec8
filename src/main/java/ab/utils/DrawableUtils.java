/*
 * Loads drawable resources tinted with a color value through the support library's DrawableCompat,
 * so tinting also works on platform versions before API 21.
 */
package ab.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class DrawableUtils {
    /**
     * Loads the drawable and tints it with the color itself (not a color resource). A null
     * context gives null; a null color leaves the drawable untinted.
     */
    @Nullable
    public static Drawable getColoredWithActualColor(@Nullable Context context, @DrawableRes int drawableRes, @Nullable Integer color) {
        if (context == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null && color != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, color);
            // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the tint.
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    private DrawableUtils() {
    }
}
