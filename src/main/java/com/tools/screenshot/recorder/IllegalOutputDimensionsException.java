package com.tools.screenshot.recorder;

/**
 * The video encoder does not take the configured output size.
 */
public class IllegalOutputDimensionsException extends RuntimeException {

    public IllegalOutputDimensionsException(int width, int height, Throwable cause) {
        super("illegal output dimensions " + width + "x" + height, cause);
    }
}
