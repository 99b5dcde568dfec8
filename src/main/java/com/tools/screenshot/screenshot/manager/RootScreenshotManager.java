/*
 * Only passes the context and preferences up to BaseScreenshotManager, and the package-private
 * constructor limits creation to this package.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Used on rooted devices below Lollipop. No consent is needed, because the service captures
 * through su, so it starts the plain trigger service.
 */
public class RootScreenshotManager extends BaseScreenshotManager {

    RootScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
