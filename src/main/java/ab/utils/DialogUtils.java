/*
 * Dismisses dialogs without letting a failed dismissal crash the caller.
 */
package ab.utils;

import android.app.Dialog;
import android.support.annotation.Nullable;

import timber.log.Timber;

public final class DialogUtils {
    /**
     * Dismisses a showing dialog, tolerating a window that is already gone.
     */
    public static void dismissSafely(@Nullable Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
        }
    }

    private DialogUtils() {
    }
}
