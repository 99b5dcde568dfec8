/*
 * Handles a failure of the pausable recorder: it clears that recorder's notification and asks the
 * user, in a dialog that cannot be cancelled, whether to turn pause recording off. onCreate
 * injects VideoSettings first because the positive button's handler writes to it. Either button
 * dismisses the dialog, and onDismiss then closes the activity.
 */
package com.tools.screenshot.recorder.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.recorder.DaggerRecorderComponent;
import com.tools.screenshot.recorder.MediaMuxerScreenRecorder;
import com.tools.screenshot.ui.common.ThemedActivity;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import javax.inject.Inject;

public class PauseableRecoderErrorHandlerActivity extends ThemedActivity implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    @Inject VideoSettings videoSettings;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With this setting off, RecorderModule provides NonPausableScreenRecorder in any
        // component built after this point.
        videoSettings.pauseRecording(false);
        Toast.makeText(this, R.string.disabled_pause_rec, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerRecorderComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build()
                .inject(this);

        // Removes the notification posted under the pausable recorder's id.
        NotificationManagerCompat.from(this).cancel(MediaMuxerScreenRecorder.NOTIFICATION_ID);

        // The negative button has no handler. It only dismisses the dialog, which still finishes
        // the activity through onDismiss and leaves the setting unchanged.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_warning_white_24dp)
                .setTitle(R.string.recorder_failed)
                .setMessage(R.string.pause_able_recorder_has_failed)
                .setPositiveButton(R.string.disable_pause_rec, this)
                .setNegativeButton(R.string.try_once_more, null)
                .setOnDismissListener(this)
                .setCancelable(false)
                .create()
                .show();
    }
}
