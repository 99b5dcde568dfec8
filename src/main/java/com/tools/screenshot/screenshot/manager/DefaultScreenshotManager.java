/*
 * Adds nothing of its own: the package-private constructor only hands the context and preferences
 * to BaseScreenshotManager, so all behaviour comes from that class.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Used on devices whose capture ability was not verified. It starts the plain trigger service,
 * so only the triggers that need no capture permission work there.
 */
public class DefaultScreenshotManager extends BaseScreenshotManager {

    DefaultScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
