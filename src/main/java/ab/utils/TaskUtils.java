/*
 * Runs work on the main thread through Bolts; an exception from the callable faults the returned
 * task and is not thrown.
 */
package ab.utils;

import bolts.Task;

import java.util.concurrent.Callable;

public final class TaskUtils {
    /**
     * Runs the callable on the main thread.
     */
    public static <T> Task<T> callOnUi(Callable<T> callable) {
        return Task.call(callable, Task.UI_THREAD_EXECUTOR);
    }

    private TaskUtils() {
    }
}
