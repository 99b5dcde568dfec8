/*
 * Shared start and stop bookkeeping for screenshot managers. start launches the trigger service
 * from the application context and reports success, while stop stops the service. Both keep a
 * running flag in shared preferences, notify the optional listener, post a start or stop event on
 * the event bus and refresh the capture home-screen widgets. Subclasses can replace the service
 * intent and report a start themselves through onServiceStart. The activity and fragment are held
 * only through weak references.
 */
package com.tools.screenshot.screenshot.manager;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.utils.EventBusUtils;
import com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider;

import java.lang.ref.WeakReference;

import timber.log.Timber;

abstract class BaseScreenshotManager implements ScreenshotManager {
    private final Context context;
    private final BoolPreference runningPref;

    WeakReference<Activity> activityRef;
    WeakReference<Fragment> fragmentRef;
    @Nullable
    private Listener listener;

    BaseScreenshotManager(Context context, SharedPreferences preferences) {
        // Only the application context is stored, so the manager holds no strong reference to an
        // activity.
        this.context = context.getApplicationContext();
        // Running state lives in preferences and defaults to false.
        this.runningPref = new BoolPreference(preferences, "is_service_running_preference", false);
    }

    @Override
    public void withFragment(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void withActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void start() {
        context.startService(getServiceIntent(context));
        // Success is reported right after the start request; nothing checks that the service
        // actually came up.
        onServiceStart(true);
    }

    @Override
    public void stop() {
        context.stopService(getServiceIntent(context));
        runningPref.set(false);
        if (listener != null) {
            listener.onStop(true);
        }
        EventBusUtils.post(new Event(Event.Type.SERVICE_STOPPED));
        updateCaptureWidget(false);
    }

    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRunning() {
        return runningPref.get();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void ignore(String... paths) {
        // A null or empty path list posts nothing.
        if (paths != null && paths.length > 0) {
            EventBusUtils.post(new ScreenshotTriggersService.IgnoreEvent(paths));
        }
    }

    @Nullable
    protected Context getContext() {
        // A live fragment's activity wins over the stored activity; the result is null when
        // neither is set or still alive.
        final Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        Context ctx = fragment != null ? fragment.getActivity() : null;
        if (ctx == null) {
            ctx = activityRef != null ? activityRef.get() : null;
        }
        return ctx;
    }

    protected void onServiceStart(boolean success) {
        // A failed start leaves the running flag untouched and only tells the listener.
        if (success) {
            runningPref.set(true);
        }
        if (listener != null) {
            listener.onStart(success);
        }
        if (success) {
            EventBusUtils.post(new Event(Event.Type.SERVICE_STARTED));
            updateCaptureWidget(true);
        }
    }

    protected Intent getServiceIntent(Context context) {
        return ScreenshotTriggersService.intentStart(context);
    }

    private void updateCaptureWidget(boolean serviceRunning) {
        // Without a live host activity or fragment the application context is used, so a stop
        // from the notification refreshes the widget too.
        Context ctx = getContext() != null ? getContext() : context;
        if (ctx != null) {
            final AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
            final ComponentName provider = new ComponentName(ctx.getPackageName(), ScreenshotCaptureAppWidgetProvider.class.getName());
            final RemoteViews views = ScreenshotCaptureAppWidgetProvider.getRemoteViews(ctx, serviceRunning);
            try {
                manager.updateAppWidget(provider, views);
            } catch (Exception e) {
                Timber.e(e);
            }

            // Besides pushing the new views, an update broadcast carrying every widget id and a
            // data-changed notice for the icon view are sent, so each placed widget redraws.
            int[] appWidgetIds = manager.getAppWidgetIds(provider);
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            ctx.sendBroadcast(intent);

            manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.icon);
        } else {
            Timber.e("context is null");
        }
    }

}
