/*
 * The three callbacks carry the command's model, its progress values and its result.
 */
package ab.commands;

/**
 * Told of a command's start, progress and end, on the UI thread.
 */
public interface ICommandListener<M, P, R> {
    void onStart(M model);

    void onProgressUpdate(P progress);

    void onEnd(R result);
}
