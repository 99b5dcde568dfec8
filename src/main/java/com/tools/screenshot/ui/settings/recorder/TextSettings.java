/*
 * Reads the text overlay settings from SharedPreferences and can apply them to a TextView. Each
 * getter reads the store on every call, so apply always uses the current values. A null view makes
 * apply do nothing.
 */
package com.tools.screenshot.ui.settings.recorder;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BackgroundColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.OverlayTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;

public class TextSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public TextSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public String text() {
        return OverlayTextPreference.get(context, sharedPreferences);
    }

    public boolean bold() {
        return BoldTextPreference.get(sharedPreferences);
    }

    public boolean italic() {
        return ItalicTextPreference.get(sharedPreferences);
    }

    public int color() {
        return TextColorPreference.get(sharedPreferences);
    }

    public int backgroundColor() {
        return BackgroundColorPreference.getColor(sharedPreferences);
    }

    public int size() {
        return TextSizePreference.get(sharedPreferences);
    }

    public void apply(@Nullable TextView textView) {
        if (textView != null) {
            textView.setText(text());
            textView.setTextColor(color());
            textView.setBackgroundColor(backgroundColor());
            // Size is applied in scaled pixels, so a stored 16 shows as 16sp and follows the
            // user's font-scale setting.
            textView.setTextSize(COMPLEX_UNIT_SP, size());

            // The two independent flags are folded into a single Typeface style constant. Both
            // true gives BOLD_ITALIC, only bold gives BOLD, only italic gives ITALIC, and neither
            // gives NORMAL.
            final int style;
            final boolean bold = bold();
            final boolean italic = italic();
            if (bold && italic) {
                style = Typeface.BOLD_ITALIC;
            } else if (bold) {
                style = Typeface.BOLD;
            } else if (italic) {
                style = Typeface.ITALIC;
            } else {
                style = Typeface.NORMAL;
            }
            // Passing a null typeface lets the view use the default family in the chosen style.
            textView.setTypeface(null, style);
        }
    }
}
