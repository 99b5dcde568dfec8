/*
 * Owns the TabsPresenter that SettingsActivity injects and builds its tabs from.
 */
package com.tools.screenshot.settings.ui;

public class SettingsPresenter
{
    final TabsPresenter tabsPresenter = new TabsPresenter();
}
