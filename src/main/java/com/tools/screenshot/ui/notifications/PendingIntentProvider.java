/*
 * Builds the PendingIntents that notification taps and actions fire: activity launches that start
 * a fresh task, broadcasts and service starts. Each instance method takes a new request code from
 * one static counter shared by all providers and uses FLAG_CANCEL_CURRENT, so any earlier pending
 * intent with that code is cancelled rather than updated. The static helper instead uses code 0
 * with FLAG_UPDATE_CURRENT.
 */
package com.tools.screenshot.ui.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.MainActivity;

final class PendingIntentProvider {
    final Context context;
    final IntentFactory intentFactory;
    // Each pending intent gets its own request code so they don't replace one another
    private static int requestCounter = 1;

    PendingIntentProvider(Context context, IntentFactory intentFactory) {
        // The application context is kept, so pending intents built later do not depend on the
        // caller's activity.
        this.context = context.getApplicationContext();
        this.intentFactory = intentFactory;
    }

    final PendingIntent createMainActivityIntent() {
        return createActivityIntentWithFlags(new Intent(context, MainActivity.class));
    }

    /**
     * With a fixed request code 0 and FLAG_UPDATE_CURRENT, a matching earlier PendingIntent is
     * reused and its extras are replaced.
     */
    static PendingIntent createPendingIntent(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    final PendingIntent createActivityIntentWithFlags(Intent intent) {
        // Pre-increment from a start of 1 makes the first code 2, then 3, 4 and so on for every
        // call across all instances.
        final int requestCode = ++requestCounter;
        // CLEAR_TASK together with NEW_TASK clears any existing task before the activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    final PendingIntent createBroadcastIntent(Intent intent) {
        return PendingIntent.getBroadcast(context, ++requestCounter, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    final PendingIntent createActionIntent(Intent intent) {
        return PendingIntent.getService(context, ++requestCounter, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
