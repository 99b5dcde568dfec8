/*
 * An empty listener typed on Object for model and progress, so through the "? super" bounds one
 * instance fits commands of any M and P.
 */
package ab.commands;

/**
 * A listener that ignores every call: callers override only what they need.
 */
public class CommandListener<R> implements ICommandListener<Object, Object, R> {
    @Override
    public void onStart(Object model) {
    }

    @Override
    public void onProgressUpdate(Object progress) {
    }

    @Override
    public void onEnd(R result) {
    }
}
