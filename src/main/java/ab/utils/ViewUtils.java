/*
 * Static helpers for common View tasks that skip null views: recoloring a shape background, typed
 * view lookup, removing a layout listener through the method the API level supports, and moving a
 * view between parents.
 */
package ab.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public final class ViewUtils {

    @SuppressLint("NewApi")
    public static void setBackgroundColor(@Nullable View view,
                                          int color) {
        if (view != null) {
            Drawable background = view.getBackground();
            // Only GradientDrawable backgrounds are recolored; any other background, or none,
            // leaves the view unchanged.
            if (background instanceof GradientDrawable) {
                GradientDrawable drawable = (GradientDrawable) background;
                drawable.setColor(color);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(drawable);
                }
                else {
                    //noinspection deprecation
                    view.setBackgroundDrawable(drawable);
                }
            }
        }
    }

    public static <T> T findView(View view,
                                 @IdRes int id,
                                 Class<T> type) {
        // Returns null when no view has the id, while a view of another type makes cast throw
        // ClassCastException.
        return type.cast(view.findViewById(id));
    }

    public static void removeGlobalLayoutListener(@Nullable View view,
                                                  @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
            else {
                //noinspection deprecation
                view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
            }
        }
    }

    public static void addView(@Nullable ViewGroup parent,
                               @Nullable View view,
                               int index) {
        if (parent != null && view != null) {
            // Detaching first avoids the exception ViewGroup.addView throws for a view that
            // already has a parent.
            removeView(view);
            parent.addView(view, index);
        }
    }

    public static void addView(@Nullable ViewGroup parent,
                               @Nullable View view) {
        if (parent != null && view != null) {
            // Removing before reading the child count makes this append even when the view is
            // already in parent. With 3 children including view, the count drops to 2 and view is
            // added at index 2, the end.
            removeView(view);
            addView(parent, view, parent.getChildCount());
        }
    }

    public static void removeView(@Nullable View subject) {
        if (subject != null) {
            ViewParent parent = subject.getParent();
            // A parent that is not a ViewManager, or no parent at all, leaves the view where it
            // is.
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(subject);
            }
        }
    }
}
