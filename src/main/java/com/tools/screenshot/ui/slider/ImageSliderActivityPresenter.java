/*
 * Drives the image slider screen. It loads images from a directory or a single URI through
 * injected asynchronous commands, and it runs rename, share, set-as, open, delete and print. It
 * also folds the results returned by other activities into the view. The view is held only through
 * a weak reference, so the command and task callbacks fetch it again and skip UI work when it is
 * gone. init must run first, because it fills the injected fields and attaches the listeners for
 * the image-URI and directory commands. Share, set-as and open reuse one URI command and one
 * listener, and each swaps the listener's UriAction before its fetch so the returned URI reaches
 * the matching intent.
 */
package com.tools.screenshot.ui.slider;

import ab.commands.Command;
import ab.commands.CommandListener;
import ab.intents.CommonIntentsFactory;
import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.UIComponent;
import com.tools.screenshot.ui.billing.IsPremiumUser;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.utils.Constants;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.views.ImageSliderActivityView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class ImageSliderActivityPresenter {

    @Inject DomainModel domainModel;
    @Inject @IsPremiumUser boolean isPremiumUser;
    @Inject ImageActionHandler imageActionHandler;
    @Inject Analytics analytics;
    @Inject SettingsApplier settingsApplier;
    /**
     * Builds the attach-image intent that AttachImageAction reads through the presenter.
     */
    @Inject IntentFactory intentFactory;
    @Inject Navigator navigator;
    @Inject ClipboardService clipboardService;
    /**
     * Loads a single Image from a Uri; loadUri replaces its listener on every call, so showAll
     * always comes from the latest call.
     */
    @Inject @Named("LOAD_URI") Command<Uri, Void, Image> loadUriCommand;
    /**
     * Loads the images under a directory path; its only listener is set in init and reports the
     * list to the view.
     */
    @Inject @Named("LOAD_DIRECTORY") Command<String, Void, List<Image>> loadDirectoryCommand;
    /**
     * Resolves an image file to a content Uri; the shared uriFetchListener receives the result for
     * share, set-as and open alike.
     */
    @Inject @Named("GET_IMAGE_URI") Command<File, Void, Uri> getImageUriCommand;
    /**
     * Builds the share and open-image intents; OpenWithAction reads it through the presenter as
     * well.
     */
    @Inject CommonIntentsFactory intentsFactory;

    /**
     * Weak, so the presenter does not keep the view alive; get() can return null at any later
     * point.
     */
    final WeakReference<ImageSliderActivityView> viewRef;
    /**
     * Single listener for getImageUriCommand; its action field is swapped before each URI fetch.
     */
    final UriFetchListener uriFetchListener;

    /**
     * Only stores the view and creates the URI listener; the injected fields remain unset until
     * init runs.
     */
    public ImageSliderActivityPresenter(@NonNull ImageSliderActivityView view) {
        this.uriFetchListener = new UriFetchListener();
        this.viewRef = new WeakReference<>(view);
    }

    public void init(@NonNull UIComponent component) {
        component.inject(this);

        analytics.logContentView("screen", "image_slider");

        getImageUriCommand.setListener(uriFetchListener);

        loadDirectoryCommand.setListener(new CommandListener() {

            @Override public void onStart(Object p) {
                if (viewRef.get() != null) {
                    viewRef.get().showLoading();
                }
            }

            @Override public void onProgressUpdate(Object p) { }

            // The untyped result is cast to the image list; an empty result shows the no-images
            // view instead of an empty slider.
            @Override public void onEnd(Object r) {
                final List<Image> images = (List<Image>) r;
                final ImageSliderActivityView view = viewRef.get();

                if (view != null) {
                    view.hideLoading();

                    if (CollectionUtils.isEmpty(images)) {
                        view.showNoImagesView();
                    } else {
                        view.showImages(images);
                    }
                }
            }
        });
    }

    /**
     * Opens a dialog prefilled with the file name up to its first dot. On OK, a non-empty entry is
     * joined with the old suffix and the file is moved within its own directory on a background
     * thread. For example, "shot.png" shows "shot", and entering "pic" gives "pic.png"; for
     * "a.b.png" the field shows "a" and ".b.png" is kept. A name with no dot is logged as an error
     * and no dialog appears.
     */
    public void rename(@NonNull final Context context, @NonNull final Image image) {

        View dialogView = View.inflate(context, R.layout.dialog_edit_text, null);

        final EditText editText = (EditText) dialogView.findViewById(R.id.edit_text);
        final String imageName = image.getName();
        final int separatorCharIndex = imageName.indexOf('.');

        if (separatorCharIndex == -1) {
            String message = String.format("Separator char not found in file name=%s", imageName);
            Timber.e(new RuntimeException(message));
        } else {
            editText.setText(imageName.substring(0, separatorCharIndex));

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.rename))
                    .setView(dialogView)
                    .setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {

                        @Override public void onClick(DialogInterface dialog, int which) {
                            String newName = editText.getText().toString();

                            // An empty entry closes the dialog without moving the file or logging
                            // anything.
                            if (!TextUtils.isEmpty(newName)) {
                                // The original extension is kept; the file stays in its directory.
                                newName = newName + imageName.substring(separatorCharIndex);
                                final String oldAbsolutePath = image.getAbsolutePath();

                                // Cuts the path at its last separator to get the directory, so
                                // /sdcard/Pictures/shot.png gives /sdcard/Pictures; the new Image
                                // is built from that directory and the new name.
                                int separatorCharIndex = oldAbsolutePath.lastIndexOf(File.separatorChar);

                                if (separatorCharIndex == -1) {
                                    String message = String.format("Separator char not found in file path=%s",
                                            oldAbsolutePath);
                                    Timber.e(new RuntimeException(message));
                                } else {
                                    final String newAbsolutePath = oldAbsolutePath.substring(0, separatorCharIndex);

                                    final Image newImage = new Image(newAbsolutePath, newName);
                                    // Runs on a Bolts background thread, so the file move stays
                                    // off the UI thread.
                                    final Callable<Object> renameCallable = new Callable<Object>() {

                                        @Override public Object call() throws Exception {
                                            domainModel.move(image, newImage);
                                            return null;
                                        }
                                    };

                                    // Runs on the UI thread after the move. A task error marks the
                                    // rename failed and is logged, and the view, if it still
                                    // exists, receives the old image, the new image and the
                                    // success flag.
                                    final Continuation<Object, Object> continuation = new Continuation<Object, Object>() {

                                        @Override public Object then(@NonNull Task<Object> task) throws Exception {
                                            boolean success = true;
                                            Exception exception = task.getError();
                                            if (exception != null) {
                                                success = false;
                                                Timber.e(exception);
                                            }

                                            final ImageSliderActivityView view = viewRef.get();
                                            if (view != null) {
                                                view.hideLoading();
                                                view.onFileRenamed(image, newImage, success);
                                            }

                                            return null;
                                        }
                                    };

                                    // Loading is shown before the background task starts, and the
                                    // continuation hides it.
                                    viewRef.get().showLoading();
                                    Task.callInBackground(renameCallable).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
                                    analytics.logRenameEvent("image");
                                }
                            }
                        }
                    })
                    .setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

                        @Override public void onClick(DialogInterface dialog, int which) {
                            analytics.logCancelEvent("renaming");
                        }
                    })
                    .create();

            dialog.show();
        }

        // Logged whenever rename is called, including the no-dot case where no dialog appears.
        analytics.logContentView("dialog", "rename");
    }

    /**
     * The action is set before the fetch starts because the listener applies whichever action is
     * installed when the URI arrives; a later share, setAs or open call replaces it.
     */
    public void share(final Image image) {
        uriFetchListener.action = new UriAction() {

            @Override public void apply(@NonNull ImageSliderActivityView view, @NonNull Uri uri) {
                view.share(intentsFactory.shareImageWithContentUri(uri));
            }
        };

        getImageUriCommand.setModel(image);
        getImageUriCommand.executeAsync();
        analytics.logShareEvent("image", "image_slider");
    }

    /**
     * Same flow as share, but the fetched URI goes to AttachImageAction.
     */
    public void setAs(final Image image) {
        uriFetchListener.action = new AttachImageAction(this);
        getImageUriCommand.setModel(image);
        getImageUriCommand.executeAsync();
        analytics.logContentView("other_apps", "set_as");
    }

    /**
     * Same flow as share, with OpenWithAction turning the URI into an open-image intent.
     */
    public void open(final Image image) {
        uriFetchListener.action = new OpenWithAction(this);
        getImageUriCommand.setModel(image);
        getImageUriCommand.executeAsync();
        analytics.logContentView("other_apps", "open_with");
    }

    /**
     * Deletes through the action handler, then removes the image from the view right away.
     */
    public void delete(@NonNull Image image) {
        imageActionHandler.delete(image);
        viewRef.get().remove(image);
        analytics.logDeleteEvent("image", "image_slider");
    }

    public void print(@NonNull Context context, @NonNull Image image) {
        ImageUtils.print(context, image);
        analytics.logContentView("screen", "print_image");
    }

    /**
     * Routes results by request code. Code 1 loads the returned URI and appends it to the slider.
     * Code 2 applies a single added or deleted file from the extras. Code 3 applies the
     * ImageResult lists and then the same single-file extras. Other codes are ignored, and a null
     * intent yields a null uri.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Uri uri = data == null ? null : data.getData();

        Timber.d("handleActivityResult: reqCode=%d resultCode=%d data=%s", requestCode, resultCode, uri);

        switch (requestCode) {

            case 1:
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    // Passing false appends the image instead of replacing the shown list.
                    loadUri(uri, false);
                }
                break;

            case 2:
                handleCropDrawFilterResult(resultCode, data);
                break;

            case 3:

                // Apply the images added and deleted in the returned result.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final ImageSliderActivityView view = viewRef.get();

                    if (view != null) {
                        final ImageResult imageResult = new ImageResult(data);

                        final List<Image> newImages = imageResult.getAdded();
                        if (!CollectionUtils.isEmpty(newImages)) {
                            for (Image i : newImages) {
                                view.addNewImage(i);
                            }
                        }

                        final List<Image> deletedImages = imageResult.getDeleted();
                        if (!CollectionUtils.isEmpty(deletedImages)) {
                            for (Image i : deletedImages) {
                                view.remove(i);
                            }
                        }
                    }
                }
                // Also runs for code 3, so the single-file extras are applied after the lists; it
                // returns early unless the result is OK and carries data.
                handleCropDrawFilterResult(resultCode, data);
                break;
        }
    }

    /**
     * Results arrive through the listener set in init, so init must have run first.
     */
    final void loadDirectory(@NonNull String directoryPath) {
        loadDirectoryCommand.setModel(directoryPath);
        loadDirectoryCommand.executeAsync();
    }

    /**
     * Sets a fresh listener on each call that captures showAll: true replaces the slider content
     * with just this image, and false appends it. A null image only hides the loading indicator.
     */
    final void loadUri(Uri uri, final boolean showAll) {
        loadUriCommand.setModel(uri);
        loadUriCommand.setListener(new CommandListener() {

            @Override public void onStart(Object p) {
                if (viewRef.get() != null) {
                    viewRef.get().showLoading();
                }
            }

            @Override public void onProgressUpdate(Object p) { }

            @Override public void onEnd(Object r) {
                final Image image = (Image) r;
                final ImageSliderActivityView view = viewRef.get();

                if (view != null) {
                    view.hideLoading();

                    if (image != null) {
                        if (showAll) {
                            view.showImages(Collections.singletonList(image));
                        } else {
                            view.addNewImage(image);
                        }
                    }
                }
            }
        });

        loadUriCommand.executeAsync();
    }

    /**
     * Reads one added and one deleted file path from string extras. Each non-empty path becomes an
     * Image that is added to or removed from the view, and either, both or neither may be present.
     */
    private void handleCropDrawFilterResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return;

        String newImageFile = null;
        String deletedImageFile = null;

        if (data != null) {
            newImageFile = data.getStringExtra(Constants.EXTRA_IMAGES_ADDED);
            deletedImageFile = data.getStringExtra(Constants.EXTRA_IMAGES_DELETED);
        }

        if (!StringUtils.isEmpty(newImageFile)) {
            viewRef.get().addNewImage(new Image(newImageFile));
        }

        if (!StringUtils.isEmpty(deletedImageFile)) {
            viewRef.get().remove(new Image(deletedImageFile));
        }

        Timber.d("handleCropDrawFilterResult(): added=%s deleted=%s", newImageFile, deletedImageFile);
    }

    /**
     * Strategy the URI listener applies once a URI is fetched; AttachImageAction, OpenWithAction
     * and the anonymous class in share implement it.
     */
    interface UriAction {

        void apply(@NonNull ImageSliderActivityView view, @NonNull Uri uri);
    }

    final class UriFetchListener extends CommandListener {

        /**
         * Replaced by share, setAs and open before each fetch; it must be set before a non-null
         * URI arrives.
         */
        UriAction action;

        /**
         * Shows the fetching dialog while the URI is resolved.
         */
        @Override public void onStart(@Nullable Object param) {
            super.onStart((File) param);

            if (viewRef.get() != null) {
                viewRef.get().showFetchingUriProgressDialog();
            }
        }

        /**
         * The dialog is hidden first in both cases. A null URI shows the not-found message,
         * otherwise the current action receives the URI, and nothing runs if the view is gone.
         */
        @Override public void onEnd(@Nullable Object result) {
            final Uri uri = (Uri) result;
            super.onEnd(uri);

            final ImageSliderActivityView view = viewRef.get();
            if (view != null) {
                view.hideFetchingUriProgressDialog();

                if (uri == null) {
                    view.showUriNotFoundMessage();
                } else {
                    action.apply(view, uri);
                }
            }
        }
    }
}
