/*
 * Casts each element to Image so a collection of images can be passed on as files; an element that
 * is not an Image throws ClassCastException.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.Function;

final class ObjectToImageFunction implements Function<Object, Image> {

    final ImageRepository imageRepository;

    ObjectToImageFunction(ImageRepository imageRepository) {
        this.imageRepository = imageRepository;
    }

    @Override
    public Image apply(Object image) {
        return (Image) image;
    }
}
