/*
 * Tells whether an action bar shows the home-as-up affordance by testing the DISPLAY_HOME_AS_UP
 * bit of its display options.
 */
package ab.utils;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public final class ActionBarUtils {
    public static boolean displayHomeAsUpEnabled(Fragment fragment) {
        // The fragment's host must be an AppCompatActivity, or the cast throws. A host with no
        // support action bar yields false.
        return isHomeAsUpEnabled(((AppCompatActivity) fragment.getActivity()).getSupportActionBar());
    }

    public static boolean isHomeAsUpEnabled(@Nullable ActionBar bar) {
        return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private ActionBarUtils() {
    }
}
