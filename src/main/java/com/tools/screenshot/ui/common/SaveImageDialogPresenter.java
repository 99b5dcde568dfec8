/*
 * Runs the dialog's background work through injected commands and hands the results back to the
 * dialog. Each action sets a command's model and listener, then starts it without waiting. The
 * listener checks that the dialog still exists and is added before calling back. init must run
 * before any action, because every command field is null until the component injects it.
 */
package com.tools.screenshot.ui.common;

import ab.commands.Command;
import ab.commands.CommandListener;
import ab.intents.CommonIntentsFactory;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.UIComponent;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Saves the edited bitmap as a new image and runs the dialog's actions on an image. The dialog is
 * held weakly; results that arrive after it is gone are dropped.
 */
public class SaveImageDialogPresenter {

    /**
     * The same command object serves every call of its action; each call sets the model and the
     * listener again before it executes.
     */
    @Inject @Named("SAVE_BITMAP") Command<Bitmap, Void, Image> saveBitmapCommand;
    @Inject @Named("DELETE_IMAGE") Command<Image, Void, Boolean> deleteImageCommand;
    @Inject @Named("GET_IMAGE_URI") Command<File, Void, Uri> getImageUriCommand;
    @Inject CommonIntentsFactory intentProvider;
    @Inject Analytics analytics;

    /**
     * The presenter never keeps the dialog alive while a command runs.
     */
    private final WeakReference<SaveImageDialog> viewRef;

    SaveImageDialogPresenter(@NonNull SaveImageDialog view) {
        this.viewRef = new WeakReference<>(view);
    }

    void init(@NonNull UIComponent component) {
        component.inject(this);
    }

    void save(@NonNull Bitmap bitmap) {
        saveBitmapCommand.setModel(bitmap);
        saveBitmapCommand.setListener(new CommandListener<Image>() {
            @Override
            public void onEnd(Image image) {
                SaveImageDialog view = viewRef.get();
                // A dialog that is detached or gone drops the result; a null image still reaches
                // onImageSaved as a failed save.
                if (view != null && view.isAdded()) {
                    view.onImageSaved(image);
                }
            }
        });
        saveBitmapCommand.executeAsync();
        // This event is logged when the save starts, not when it succeeds.
        analytics.logSaveImageEvent("edit_screen", "save_new");
    }

    void share(@NonNull Image image) {
        startWithUri(image, true);
        analytics.logShareEvent("image", "save_image_dialog");
    }

    void open(@NonNull Image image) {
        startWithUri(image, false);
        analytics.logOpenEvent("image", "save_image_dialog");
    }

    void delete(@NonNull final Image image) {
        deleteImageCommand.setModel(image);
        deleteImageCommand.setListener(new CommandListener<Boolean>() {
            @Override
            public void onEnd(Boolean deleted) {
                SaveImageDialog view = viewRef.get();
                if (view != null && view.isAdded()) {
                    // A null result counts the same as false, so only an explicit true reports a
                    // deletion.
                    view.onImageDeleted(image, Boolean.TRUE.equals(deleted));
                }
            }
        });
        deleteImageCommand.executeAsync();
        analytics.logDeleteEvent("image", "save_image_dialog");
    }

    /**
     * Fetches the image's content URI, then starts the share or the open intent on it.
     */
    private void startWithUri(@NonNull Image image, final boolean share) {
        getImageUriCommand.setModel(image);
        getImageUriCommand.setListener(new CommandListener<Uri>() {
            @Override
            public void onEnd(Uri uri) {
                SaveImageDialog view = viewRef.get();
                // A null URI starts nothing, and nothing tells the user.
                if (view != null && view.isAdded() && uri != null) {
                    view.startActivity(share
                            ? intentProvider.shareImageWithContentUri(uri)
                            : intentProvider.openImage(uri));
                }
            }
        });
        getImageUriCommand.executeAsync();
    }
}
