/*
 * Argument checks for VideoEditor's tasks. The exceptions they throw end the task, and VideoEditor
 * reports them as the Output's error.
 */
package ab.mp4.parser.video.editor;

import java.util.Locale;

final class Preconditions
{
    /**
     * The message is formatted only on failure, with Locale.ENGLISH, so the text does not vary
     * with the device locale.
     */
    static void checkNotNull(Object reference, String errorMessage, Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(Locale.ENGLISH, errorMessage, errorMessageArgs));
        }
    }

    /**
     * Same formatting rule as checkNotNull.
     */
    static void checkArgument(boolean expression, String errorMessage, Object... errorMessageArgs) {
        // An empty or formatless message is still passed through String.format, so any percent
        // sign in it is read as a format specifier.
        if (!expression) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, errorMessage, errorMessageArgs));
        }
    }
}
