/*
 * Returned by VideoEditor.trim. startSecs is the moved start truncated to whole seconds, so 2.5 s
 * reads as 2. stopSecs is the requested stop.
 */
package ab.mp4.parser.video.editor;

/**
 * Where the trimmed video really starts and stops in the source. The start can be earlier than
 * asked for, because a video track can only start at a sync sample.
 */
public final class TrimResult
{
    private final long startSecs;
    private final long stopSecs;

    TrimResult(long startSecs, long stopSecs) {
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
    }

    public long startSecs() {
        return startSecs;
    }

    public long stopSecs() {
        return stopSecs;
    }
}
