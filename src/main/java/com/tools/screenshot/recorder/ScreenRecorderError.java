package com.tools.screenshot.recorder;

/**
 * Failures a recorder reports to the recording service while it runs.
 */
public enum ScreenRecorderError {
    ILLEGAL_OUTPUT_DIMENSIONS
}
