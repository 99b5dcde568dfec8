/*
 * One stored action that takes nothing and returns nothing.
 */
package com.tools.screenshot.ui.common;

/**
 * Work handed to a caller that runs it later, for example once a permission is granted.
 */
public interface Function {
    void doIt();
}
