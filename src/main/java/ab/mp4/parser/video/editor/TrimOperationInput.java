/*
 * Input of VideoEditor.trim, in whole seconds from the start of the input video. trim requires
 * startSecs to be below stopSecs and may move the start back to a key frame. toString lists all
 * four fields, for logs.
 */
package ab.mp4.parser.video.editor;

/**
 * The part of a video, from startSecs up to stopSecs, to write to the output file.
 */
public final class TrimOperationInput
{
    private final String inputVideoPath;
    /**
     * Whole seconds only, so a cut between two seconds can't be asked for.
     */
    private final long startSecs;
    private final long stopSecs;
    private final String outputVideoPath;

    public TrimOperationInput(String inputVideoPath, long startSecs, long stopSecs, String outputVideoPath) {
        this.inputVideoPath = inputVideoPath;
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
        this.outputVideoPath = outputVideoPath;
    }

    public String getInputVideoPath() {
        return inputVideoPath;
    }

    public long getStartSecs() {
        return startSecs;
    }

    public long getStopSecs() {
        return stopSecs;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }

    @Override
    public String toString() {
        return "TrimOperationInput{input=" + inputVideoPath + ", start=" + startSecs + ", stop=" + stopSecs
                + ", output=" + outputVideoPath + "}";
    }
}
