/*
 * Draws the capture widget: onUpdate asks a newly built component's screenshot manager whether the
 * service runs and applies the same views to every widget id. getRemoteViews inflates the layout,
 * sets the icon's alpha and attaches the tap intent from PendingIntentUtils.
 */
package com.tools.screenshot.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.utils.PendingIntentUtils;

/**
 * Home-screen widget: one icon that shows whether the screenshot service runs and toggles it when
 * tapped.
 */
public class ScreenshotCaptureAppWidgetProvider extends AppWidgetProvider {

    /**
     * The icon is dimmed while the service is stopped.
     */
    public static RemoteViews getRemoteViews(Context context, boolean serviceRunning) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_capture);
        // setImageAlpha takes 0 to 255, so 255 is fully opaque and 96 leaves the icon faint.
        views.setInt(R.id.icon, "setImageAlpha", serviceRunning ? 255 : 96);
        views.setOnClickPendingIntent(R.id.icon, PendingIntentUtils.getAppWidgetPendingIntent(context));
        return views;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Built anew on every update; only the manager's isRunning is read from it.
        final boolean serviceRunning = DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(context))
                .build()
                .screenshotManager()
                .isRunning();
        appWidgetManager.updateAppWidget(appWidgetIds, getRemoteViews(context, serviceRunning));
    }
}
