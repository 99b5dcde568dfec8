/*
 * Only this package builds an Output. On success error is null. When execute throws, result stays
 * null, because the editor's tasks set it last.
 */
package ab.mp4.parser.video.editor;

import android.support.annotation.Nullable;

/**
 * The result of an editing operation, or the error that stopped it.
 */
public final class Output<O>
{
    @Nullable
    private final O result;
    @Nullable
    private final Throwable error;

    Output(@Nullable O result, @Nullable Throwable error) {
        this.result = result;
        this.error = error;
    }

    /**
     * Null on success.
     */
    @Nullable
    public Throwable error() {
        return error;
    }

    @Nullable
    public O getResult() {
        return result;
    }
}
