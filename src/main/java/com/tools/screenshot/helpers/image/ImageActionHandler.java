/*
 * Runs DomainModel deletions on a Bolts background thread and hands back Tasks, so callers can
 * chain work on completion. An exception from the domain model ends the Task as faulted.
 */
package com.tools.screenshot.helpers.image;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.util.Collection;
import java.util.concurrent.Callable;

public class ImageActionHandler {

    private final DomainModel domainModel;

    public ImageActionHandler(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    public Task<Void> delete(final Collection<Image> images) {
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                domainModel.delete(images);
                return null;
            }
        });
    }

    /**
     * The result is the domain model's own Boolean for the single image.
     */
    public Task<Boolean> delete(final Image image) {
        return Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return domainModel.delete(image);
            }
        });
    }

}
