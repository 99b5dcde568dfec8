/*
 * Reacts to the screen turning off and on on behalf of the triggers service. On screen off it
 * either stops the service's triggers entirely, when the setting asks for that, or stops only the
 * trigger manager's detector. On screen on it resumes the trigger manager if one exists, and every
 * other action is ignored.
 */
package com.tools.screenshot.screenshot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.ui.settings.AppSettings;

final class ScreenStateReceiver extends BroadcastReceiver {
    final ScreenshotTriggersService service;
    private final AppSettings settings;

    ScreenStateReceiver(ScreenshotTriggersService service, AppSettings settings) {
        this.service = service;
        this.settings = settings;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF:
                if (settings.stopOnScreenOff()) {
                    service.stopTriggers();
                } else if (service.triggerManager != null) {
                    service.triggerManager.detector.stop();
                }
                break;
            case Intent.ACTION_SCREEN_ON:
                if (service.triggerManager != null) {
                    service.triggerManager.resume();
                }
                break;
            default:
                break;
        }
    }
}
