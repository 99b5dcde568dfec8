/*
 * Setters give a command its model and listener; execute returns the result R, while executeAsync
 * returns nothing.
 */
package ab.commands;

/**
 * A unit of work on a model M that reports progress P and ends with a result R.
 */
public interface Command<M, P, R> {
    void setModel(M model);

    void setListener(ICommandListener<? super M, ? super P, ? super R> listener);

    M getModel();

    R execute();

    void executeAsync();
}
