package com.tools.screenshot.recorder;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import javax.inject.Inject;

/**
 * The camera bubble: the camera's live picture in a movable square overlay, with the size, facing
 * and opacity of the camera settings. The camera runs while the bubble is shown.
 */
public class CameraViewOverlay extends AbstractOverlayManager {

    @Inject CameraViewWrapper cameraViewWrapper;
    @Inject CameraSettings cameraSettings;

    CameraViewOverlay(@NonNull Service service, RecorderComponent recorderComponent) {
        super(service, recorderComponent.miscNotificationFactory());
        recorderComponent.inject(this);
    }

    @NonNull @Override protected View createView(Context context) {
        return new CameraView(context);
    }

    @Override protected void setupView(View view) {
        super.setupView(view);
        cameraViewWrapper.wrap((CameraView) view);
    }

    @Override protected int getWidth() {
        return cameraSettings.size();
    }

    @Override protected int getHeight() {
        return cameraSettings.size();
    }

    @Override public void attach() {
        super.attach();
        cameraViewWrapper.apply();
        cameraViewWrapper.start();
    }

    @Override public void detach() {
        cameraViewWrapper.stop();
        super.detach();
    }

    @NonNull @Override protected String keyPosX() {
        return "pref_x_pos_overlay_camera";
    }

    @NonNull @Override protected String keyPosY() {
        return "pref_y_pos_overlay_camera";
    }
}
