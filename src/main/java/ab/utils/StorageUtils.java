/*
 * Reports low device storage by reading the sticky storage-low broadcast.
 */
package ab.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class StorageUtils {
    public static boolean onLowStorage(Context context) {
        if (context == null) {
            // A null context is treated as low storage.
            return true;
        } else {
            // A null receiver only returns the current sticky intent and registers nothing. A
            // non-null intent means storage is currently low.
            final Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW"));
            return intent != null;
        }
    }

    private StorageUtils() {
    }
}
