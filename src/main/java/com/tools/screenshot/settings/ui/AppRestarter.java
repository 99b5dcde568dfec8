/*
 * A single callback that AppSettingsFragmentPresenter calls after a language or theme change.
 */
package com.tools.screenshot.settings.ui;

/**
 * Closes the settings so that the app that opened them restarts with the new values.
 */
public interface AppRestarter
{
    void restartApp();
}
