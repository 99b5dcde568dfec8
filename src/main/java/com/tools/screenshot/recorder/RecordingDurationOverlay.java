/*
 * Shows the elapsed recording time in an overlay text view that updates once a second. createView
 * inflates the text view, attach posts the ticker on it, and the ticker reposts itself until
 * stopTimer sets the stopped flag or detach removes it. The stopped flag is never cleared, so
 * after a detach a later attach shows no further counting.
 */
package com.tools.screenshot.recorder;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.utils.TimeUtils;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import java.util.concurrent.TimeUnit;

final class RecordingDurationOverlay extends AbstractOverlayManager {

    @Nullable TextView durationView;
    private long elapsedSeconds = 0;

    /**
     * The count is formatted before it is incremented, so the first run shows 0 and later runs
     * show 1, 2 and so on.
     */
    final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (stopped || durationView == null) {
                return;
            }
            durationView.setText(TimeUtils.formatDuration(elapsedSeconds++, TimeUnit.SECONDS));
            durationView.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
        }
    };

    boolean stopped = false;

    RecordingDurationOverlay(@NonNull Service service, @NonNull MiscNotificationFactory miscNotificationFactory) {
        super(service, miscNotificationFactory);
    }

    @NonNull @Override protected View createView(Context context) {
        durationView = (TextView) View.inflate(context, R.layout.view_overlay_recording_duration, null);
        return durationView;
    }

    @Override public void attach() {
        super.attach();
        if (durationView != null) {
            durationView.post(ticker);
        }
    }

    @Override public void detach() {
        // The flag is set and pending callbacks are removed before the base class tears down the
        // view, so a queued tick returns without touching it.
        stopTimer();
        if (this.durationView != null) {
            this.durationView.removeCallbacks(ticker);
        }
        super.detach();
    }

    public void stopTimer() {
        stopped = true;
        if (durationView != null) {
            durationView.postInvalidate();
        }
    }

    @Override @NonNull protected String keyPosX() {
        return "pref_x_pos_rec_duration";
    }

    @Override @NonNull protected String keyPosY() {
        return "pref_y_pos_rec_duration";
    }
}
