// Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers), which no registry here
// serves: only the members this app calls.
package com.crashlytics.android.answers;

import android.util.Log;

/**
 * No analytics service behind it: each event is written to the log and then forgotten.
 */
public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    /**
     * Needs no setup, unlike Answers, whose instance comes from an initialized Fabric.
     */
    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, String.valueOf(event));
    }

    public void logShare(ShareEvent event) {
        Log.i(TAG, String.valueOf(event));
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, String.valueOf(event));
    }

    public void logPurchase(PurchaseEvent event) {
        Log.i(TAG, String.valueOf(event));
    }
}
