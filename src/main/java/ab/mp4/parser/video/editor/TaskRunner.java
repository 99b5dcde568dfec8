/*
 * Runs a task, passes any Throwable to its onError, and returns its result in either case.
 */
package ab.mp4.parser.video.editor;

final class TaskRunner
{
    static <O> Output<O> run(final Task<O> task) {
        try {
            task.execute();
        } catch (Throwable e) {
            e.printStackTrace();
            task.onError(e);
        }

        return task.getResult();
    }
}
