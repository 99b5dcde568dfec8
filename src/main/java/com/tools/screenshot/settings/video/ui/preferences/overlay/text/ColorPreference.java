/*
 * Base for settings that hold one color as an int. A subclass passes its key and default. A click
 * opens a ChromaDialog in RGB mode with decimal values, seeded from the stored color. The picked
 * color comes back through onColorSelected, which stores it only if the change listener agrees.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.preference.Preference;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;

import com.pavelsikun.vintagechroma.ChromaDialog;
import com.pavelsikun.vintagechroma.IndicatorMode;
import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.pavelsikun.vintagechroma.colormode.ColorMode;

/**
 * A color stored as an int. A click opens a color chooser that starts at the stored color.
 */
abstract class ColorPreference extends Preference implements OnColorSelectedListener {
    private final int defaultColor;

    ColorPreference(Context context, AttributeSet attrs, String key, int defaultColor) {
        super(context, attrs);
        this.defaultColor = defaultColor;
        setKey(key);
        setDefaultValue(defaultColor);
    }

    @Override
    protected void onClick() {
        // The hosting context must be a FragmentActivity, or this cast throws ClassCastException.
        // The preference key also serves as the dialog's fragment tag.
        new ChromaDialog.Builder()
                .initialColor(getPersistedInt(defaultColor))
                .colorMode(ColorMode.RGB)
                .indicatorMode(IndicatorMode.DECIMAL)
                .onColorSelected(this)
                .create()
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), getKey());
    }

    @Override
    public void onColorSelected(int color) {
        // callChangeListener returns true when no listener is set or the listener accepts. A
        // refused color is dropped without being stored.
        if (callChangeListener(color)) {
            persistInt(color);
        }
    }
}
