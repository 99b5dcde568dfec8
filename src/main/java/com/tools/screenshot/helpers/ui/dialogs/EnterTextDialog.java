/*
 * Shows a one-field text prompt titled with the rename string, prefilled with an optional initial
 * value. It reports the trimmed entry or a cancel-button press to a TextListener. Callers get no
 * return value; every reported outcome arrives through the listener.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.StringUtils;

import timber.log.Timber;

public class EnterTextDialog {


    public interface TextListener {
        void onEntered(@NonNull String text);

        void onCancelled();
    }

    /**
     * A null text starts the field empty. If the trimmed entry is empty, OK closes the dialog
     * without calling either listener method.
     */
    public void show(@NonNull Context context, @NonNull final TextListener textListener, @Nullable String text) {
        final View v = View.inflate(context, R.layout.dialog_edit_text, null);
        final EditText editText = (EditText) v.findViewById(R.id.edit_text);
        editText.setText(text == null ? "" : text);

        new AlertDialog.Builder(context)
                .setTitle(R.string.rename)
                .setView(v)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Trimming means "  a " is reported as "a", and input made only of spaces
                    // counts as empty.
                    String enteredText = editText.getText().toString().trim();
                    if (StringUtils.isEmpty(enteredText)) {
                        Timber.d("nothing entered");
                        return;
                    }

                    textListener.onEntered(enteredText);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> textListener.onCancelled())
                .create()
                .show();
    }
}
