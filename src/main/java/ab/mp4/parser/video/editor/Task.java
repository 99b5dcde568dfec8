/*
 * Implementations keep the failure themselves, so getResult can return it inside the Output.
 */
package ab.mp4.parser.video.editor;

/**
 * A video editing step run by TaskRunner: its failure is handed to onError, and its output is
 * read afterwards either way.
 */
interface Task<O>
{
    void execute() throws Exception;

    void onError(Throwable error);

    Output<O> getResult();
}
