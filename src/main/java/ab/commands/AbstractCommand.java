/*
 * Base for commands that compute a result of type R from a model M, which is set through setModel
 * before running. execute wraps the subclass's executeOrThrow and logs and swallows any exception,
 * so a failure yields null. executeAsync runs the same call on a Bolts background task. It hands
 * onStart, progress and onEnd to the optional listener through TaskUtils.callOnUi.
 */
package ab.commands;

import ab.utils.TaskUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Task;

import timber.log.Timber;

public abstract class AbstractCommand<M, P, R> implements Command<M, P, R> {
    M model;
    @Nullable
    ICommandListener<? super M, ? super P, ? super R> listener;

    @Override
    public void setModel(M model) {
        this.model = model;
    }

    @Override
    public void setListener(@NonNull ICommandListener<? super M, ? super P, ? super R> listener) {
        this.listener = listener;
    }

    @Override
    public M getModel() {
        return model;
    }

    @Override
    public R execute() {
        // Left null when executeOrThrow throws, so callers can't tell a failure from a null
        // result.
        R result = null;

        try {
            result = executeOrThrow();
        } catch (Exception ex) {
            Timber.e(ex);
        }

        Timber.v("model=%s result=%s", model, result);

        return result;
    }

    @Override
    public void executeAsync() {
        Task.callInBackground(() -> {
            TaskUtils.callOnUi(() -> {
                onStart();
                return null;
            });

            R result = execute();

            TaskUtils.callOnUi(() -> {
                onEnd(result);
                return null;
            });

            return null;
        });
    }

    protected void onStart() {
        if (listener != null) {
            listener.onStart(model);
        }
    }

    protected void onEnd(R result) {
        if (listener != null) {
            listener.onEnd(result);
        }
    }

    protected void publishProgressOnUiThread(P progress) {
        TaskUtils.callOnUi(() -> {
            if (listener != null) {
                listener.onProgressUpdate(progress);
            }

            return null;
        });
    }

    /**
     * Subclasses do the work here and may throw; they read the model with getModel and report
     * progress with publishProgressOnUiThread.
     */
    public abstract R executeOrThrow() throws Exception;
}
