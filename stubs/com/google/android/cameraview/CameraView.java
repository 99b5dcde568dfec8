// Stand-in for Google's cameraview library (com.google.android.cameraview; Maven coordinates not
// known), which no registry here serves: only the members this app calls.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No camera is opened: the view shows a solid black background, and start, stop and setFacing
 * do nothing.
 */
public class CameraView extends FrameLayout {

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void start() {
        // no camera to open
    }

    public void stop() {
        // no camera to close
    }

    public void setFacing(int facing) {
        // no camera to switch
    }
}
