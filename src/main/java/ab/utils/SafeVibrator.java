package ab.utils;

import android.os.VibrationEffect;
import android.os.Vibrator;

import timber.log.Timber;

public final class SafeVibrator {
    private final Vibrator vibrator;

    public SafeVibrator(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    /**
     * Does nothing except log on devices without a vibrator.
     */
    public final void vibrate(long duration) {
        if (vibrator.hasVibrator()) {
            // VibrationEffect needs API 26. The second argument is the amplitude, the device's
            // default; older devices use the plain duration call.
            if (VersionUtils.isOOrAbove()) {
                final VibrationEffect effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(duration);
            }
        } else {
            Timber.i("Device does not have a vibrator!");
        }

    }
}
