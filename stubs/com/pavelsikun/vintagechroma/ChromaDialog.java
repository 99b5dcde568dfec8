// Stand-in for the vintage-chroma color picker (com.pavelsikun:vintage-chroma), which no registry
// here serves: only the members this app calls.
package com.pavelsikun.vintagechroma;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pavelsikun.vintagechroma.colormode.ColorMode;

/**
 * A color chooser: one slider per channel, the channel's value beside it and a preview of the
 * color on top. OK hands the color to the listener. The layout is built in code.
 */
public class ChromaDialog extends DialogFragment {

    private static final String ARG_COLOR = "color";

    private static final String[] RGB_LABELS = {"R", "G", "B"};
    private static final int[] RGB_SHIFTS = {16, 8, 0};

    private OnColorSelectedListener listener;
    private int color;

    public static class Builder {
        private int initialColor = Color.GRAY;
        private OnColorSelectedListener listener;

        public Builder initialColor(int initialColor) {
            this.initialColor = initialColor;
            return this;
        }

        /** RGB is the only mode there is, and the dialog is built for it. */
        public Builder colorMode(ColorMode colorMode) {
            return this;
        }

        /** DECIMAL is the only mode there is, and the dialog is built for it. */
        public Builder indicatorMode(IndicatorMode indicatorMode) {
            return this;
        }

        public Builder onColorSelected(OnColorSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public ChromaDialog create() {
            Bundle args = new Bundle();
            args.putInt(ARG_COLOR, initialColor);

            ChromaDialog dialog = new ChromaDialog();
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        color = savedInstanceState != null
                ? savedInstanceState.getInt(ARG_COLOR)
                : args.getInt(ARG_COLOR, Color.GRAY);
        // RGB is the only mode: the alpha channel is not offered and the result is opaque.
        color = color | 0xFF000000;

        Context context = getActivity();
        int padding = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, 0);

        final View preview = new View(context);
        preview.setBackgroundColor(color);
        root.addView(preview, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 64)));

        for (int i = 0; i < RGB_LABELS.length; i++) {
            final int shift = RGB_SHIFTS[i];

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(context, 8), 0, 0);

            TextView label = new TextView(context);
            label.setText(RGB_LABELS[i]);
            label.setMinWidth(dp(context, 24));
            row.addView(label);

            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(255);
            row.addView(seekBar, new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

            final TextView value = new TextView(context);
            value.setMinWidth(dp(context, 40));
            value.setGravity(Gravity.END);
            row.addView(value);

            int channel = (color >> shift) & 0xFF;
            seekBar.setProgress(channel);
            value.setText(String.valueOf(channel));

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    value.setText(String.valueOf(progress));
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });

            root.addView(row);
        }

        return new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After the fragment is recreated the listener is gone: nothing to tell.
                        if (listener != null) {
                            listener.onColorSelected(color);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_COLOR, color);
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
