/*
 * Holder passed to VideoEditor.append. The collection is stored as given, not copied, and its
 * iteration order sets the order of the joined videos. append rejects an empty collection.
 */
package ab.mp4.parser.video.editor;

import java.util.Collection;

/**
 * The videos to join, in order, and the file to write the result to.
 */
public final class AppendOperationInput
{
    private final Collection<String> inputVideoPaths;
    private final String outputVideoPath;

    public AppendOperationInput(Collection<String> inputVideoPaths, String outputVideoPath) {
        this.inputVideoPaths = inputVideoPaths;
        this.outputVideoPath = outputVideoPath;
    }

    public Collection<String> getInputVideoPaths() {
        return inputVideoPaths;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }
}
