/*
 * Wraps each listed File in an Image for listFromArray; any other input type makes apply throw
 * ClassCastException.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.Function;

import java.io.File;

final class FileToImageFunction implements Function {

    final ImageRepository imageRepository;

    FileToImageFunction(ImageRepository imageRepository) {
        this.imageRepository = imageRepository;
    }

    @Override
    public Object apply(Object file) {
        return new Image((File) file);
    }
}
