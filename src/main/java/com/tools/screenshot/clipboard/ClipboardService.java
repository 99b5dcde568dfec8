/*
 * Wraps one ClipboardManager to write a plain-text clip or to empty the clipboard, choosing by API
 * level how emptying is done.
 */
package com.tools.screenshot.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

/**
 * Puts text on the system clipboard and clears it.
 */
public class ClipboardService {

    private final ClipboardManager clipboardManager;

    /**
     * Package-private, so instances come from code in this package, such as ClipboardModule.
     */
    ClipboardService(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    /**
     * Replaces the clipboard content with {@code text}; {@code label} describes it to the user.
     */
    public void copyText(String label, CharSequence text) {
        // ClipData.newPlainText builds a single-item clip; setPrimaryClip replaces whatever clip
        // was there, of any type.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Removes whatever is on the clipboard. Before API 28, which can't remove a clip, it leaves an
     * empty text instead.
     */
    public void clear() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip();
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
