/*
 * Contract for starting and stopping the screenshot trigger service from a screen. The caller
 * attaches an activity or fragment, calls start, forwards activity results to handleActivityResult
 * and learns of starts and stops through the listener. Event is the payload implementations post
 * when the service starts or stops.
 */
package com.tools.screenshot.screenshot.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public interface ScreenshotManager {
    void withFragment(Fragment fragment);

    void withActivity(Activity activity);

    void start();

    void stop();

    void setListener(@Nullable ScreenshotManager.Listener listener);

    boolean isRunning();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void ignore(String... paths);

    interface Listener {
        void onStart(boolean success);

        void onStop(boolean success);
    }

    class Event {
        public enum Type {SERVICE_STOPPED, SERVICE_STARTED}

        public Type event;

        public Event(Type event) {
            this.event = event;
        }
    }
}
