/*
 * Shows a full-screen colour picker with red, green and blue sliders, a preview swatch, and select
 * and cancel buttons. The three channel fields start from the given colour and change only when
 * the user moves a slider. They feed both the preview and the colour passed to the listener on
 * select. updatePreview relies on createView having assigned the preview view.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.widgets.AbstractOverlayManager;

public class ColorPickerOverlay extends AbstractOverlayManager implements SeekBar.OnSeekBarChangeListener {

    public interface Listener {

        void onCancelled();

        void onColorSelected(@ColorInt int color);
    }

    private int overlayWidth;

    @NonNull @Override protected String keyPosX() {
        return "";
    }

    @NonNull @Override protected String keyPosY() {
        return "";
    }

    private int overlayHeight;

    private View colorPreview;

    private int red;

    private int green;
    private int blue;

    private final Listener listener;

    public ColorPickerOverlay(Service service, @NonNull MiscNotificationFactory miscNotificationFactory, @ColorInt int startColor,
                              @NonNull Listener listener) {
        super(service, miscNotificationFactory);

        // Only the three channels are kept, so alpha is dropped. A start colour of 0x80FF0000
        // gives red 255, green 0 and blue 0, and select returns it as the opaque 0xFFFF0000.
        red = Color.red(startColor);
        green = Color.green(startColor);
        blue = Color.blue(startColor);
        this.listener = listener;
        setMoveable(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignoring changes that don't come from the user keeps the setProgress calls in createView
        // from rewriting the channels. An id that is not one of the three sliders leaves them as
        // they are but still refreshes the preview.
        if (fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_red:
                    red = progress;
                    break;
                case R.id.sb_green:
                    green = progress;
                    break;
                case R.id.sb_blue:
                    blue = progress;
                    break;

            }
            updatePreview();
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) @NonNull
    @Override protected View createView(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // This is the real display size including the system bars; getRealMetrics is why the
        // method targets JELLY_BEAN_MR1.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        overlayWidth = displayMetrics.widthPixels;
        overlayHeight = displayMetrics.heightPixels;

        View root = View.inflate(context, R.layout.view_overlay_color_picker, null);
        colorPreview = root.findViewById(R.id.color);
        // Runs before the sliders are wired so the swatch shows the start colour at once.
        updatePreview();

        SeekBar red_slider = (SeekBar) root.findViewById(R.id.sb_red);
        red_slider.setOnSeekBarChangeListener(this);
        red_slider.setProgress(red);
        SeekBar green_slider = (SeekBar) root.findViewById(R.id.sb_green);
        green_slider.setOnSeekBarChangeListener(this);
        green_slider.setProgress(green);
        SeekBar blue_slider = (SeekBar) root.findViewById(R.id.sb_blue);
        blue_slider.setOnSeekBarChangeListener(this);
        blue_slider.setProgress(blue);

        root.findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Builds the colour from the channel values current at the moment of the click.
                listener.onColorSelected(Color.rgb(red, green, blue));
            }
        });

        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onCancelled();
            }
        });
        return root;
    }

    private void updatePreview() {
        colorPreview.setBackgroundColor(Color.rgb(red, green, blue));
    }

    @Override protected int getWidth() {
        return overlayWidth;
    }

    @Override protected int getHeight() {
        return overlayHeight;
    }
}
