/*
 * Screenshot manager for Lollipop and above that must obtain the user's screen-capture consent
 * before the service can run. start opens the system consent screen from the held activity, or
 * from the fragment when no activity is alive. The host must then forward its activity result to
 * handleActivityResult, which stores the consent and starts the service with an intent that
 * carries it.
 */
package com.tools.screenshot.screenshot.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.tools.screenshot.screenshot.ScreenshotTriggersService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshotManager extends BaseScreenshotManager {

    /**
     * Consent result code and data, filled only when the request is accepted and read by
     * getServiceIntent.
     */
    private int resultCode;
    private Intent resultData;

    MediaProjectionScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }

    @Override
    public void start() {
        final Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            final Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            if (fragment == null) {
                // Thrown when neither an activity nor a fragment was given or is still alive.
                throw new IllegalStateException("must provide activity or fragment");
            }
            fragment.startActivityForResult(createCaptureIntent(fragment.getActivity()), 21231);
        } else {
            activity.startActivityForResult(createCaptureIntent(activity), 21231);
        }
    }

    /**
     * Only request code 21231 is claimed. On RESULT_OK the consent result is kept for the service
     * intent and the service is started. A refused consent reports a failed start to the listener.
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;

        boolean start = false;
        switch (requestCode) {
            case 21231:
                handled = true;
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        start = true;
                        this.resultCode = resultCode;
                        this.resultData = data;
                        break;
                }
                break;
        }

        // super.start() reports the successful start itself. Results of other requests report
        // nothing.
        if (start) {
            super.start();
        } else if (handled) {
            onServiceStart(false);
        }

        return handled;
    }

    @Override
    protected Intent getServiceIntent(Context context) {
        // The stored consent data and result code travel in the start intent.
        return ScreenshotTriggersService.intentStartProjection(context, resultData, resultCode);
    }

    private static Intent createCaptureIntent(Context context) {
        return ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
    }
}
