/*
 * Builds an AlertDialog holding a single EditText, with an optional title and hint set through
 * chained with-methods. It passes the entered text to an optional listener when OK is pressed;
 * Cancel just closes the dialog.
 */
package ab.dialogs;

import ab.utils.ViewUtils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public class EditTextDialogBuilder {
    private CharSequence title;
    private CharSequence hint;

    @Nullable
    private OnTextEnteredListener listener;

    public EditTextDialogBuilder withTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public EditTextDialogBuilder withHint(CharSequence hint) {
        this.hint = hint;
        return this;
    }

    public EditTextDialogBuilder withOnTextEnteredListener(OnTextEnteredListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog build(Context context) {
        View view = View.inflate(context, R.layout.dialog_edit_text, null);
        // The OK handler captures this EditText, so the text is read when the button is pressed,
        // not when build runs.
        EditText editText = ViewUtils.findView(view, R.id.edit_text, EditText.class);
        editText.setHint(hint);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The listener field is read at click time, so setting it after build still
                    // takes effect; without one, OK only dismisses.
                    if (listener != null) {
                        listener.onTextEntered(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface OnTextEnteredListener {
        void onTextEntered(@Nullable String text);
    }
}
