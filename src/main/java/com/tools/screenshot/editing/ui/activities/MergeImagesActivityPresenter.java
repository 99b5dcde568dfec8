/*
 * Drives the image merge list. init must run first: it injects the domain model, image picker and
 * extras getter, then registers this presenter as the picker's listener. Items enter the list from
 * the saved bundle, from the launching intent, or from a uri, which loadItem reads into an Image
 * in the background and addImage adds on the UI thread. preview sends the current file paths to
 * MergedImagesPreviewActivity under REQUEST_PREVIEW, and handleActivityResult finishes the screen
 * with that activity's result, passing any other request code on to the picker.
 */
package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Menu;

import bolts.Continuation;
import bolts.Task;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Presenter for the image merge screen. The images come from the launching intent ("ITEMS" or
 * the data uri) and the image picker; the merge itself is previewed and saved by
 * MergedImagesPreviewActivity, whose result this screen passes on.
 */
public class MergeImagesActivityPresenter extends BaseMergePresenter implements MediaPicker.PickListener {

    /**
     * Request code for the preview launch; handleActivityResult checks it before giving other
     * codes to the picker, so the picker must not use this code.
     */
    private static final int REQUEST_PREVIEW = 102;

    /**
     * These three are null until init injects them.
     */
    @Inject DomainModel domainModel;
    @Inject @Named("IMAGE") MediaPicker mediaPicker;
    @Inject ExtrasGetter extrasGetter;

    MergeImagesActivityPresenter(MergeItemsView mergeView) {
        super(mergeView);
    }

    /**
     * Drops a null uri, and drops the pick when the view has already been collected.
     */
    @Override public void onMediaPicked(@Nullable Uri uri) {
        //noinspection VariableNotUsedInsideIf
        if (uri == null || viewRef.get() == null) return;
        viewRef.get().loadItem(uri);
    }

    @Override
    public void saveInstanceState(@Nullable Bundle outState, FastItemAdapter<MergeableItem> fastAdapter) {
        // Skipping an empty list means restore later finds no "EXTRA_IMAGES" array and, because
        // the bundle is non-null, leaves the list empty instead of reading the intent again.
        if (outState == null || fastAdapter.getItemCount() == 0) {
            Timber.d("nothing to put in save instance state");
        } else {
            List<MergeableItem> items = fastAdapter.getAdapterItems();
            Image[] images = new Image[items.size()];
            for (int i = 0; i < images.length; i++) {
                // The cast requires every item's file to be an Image; any other file type in the
                // list throws a ClassCastException.
                images[i] = (Image) items.get(i).file;
            }
            // Stored as a Parcelable array under "EXTRA_IMAGES"; restore reads the same key and
            // casts each entry back to Image.
            outState.putParcelableArray("EXTRA_IMAGES", images);
            // The adapter's own state is saved alongside; restore applies it with
            // withSavedInstanceState after the items are back.
            fastAdapter.saveInstanceState(outState);
        }
    }

    @Override
    public void restore(MergeItemsActivity activity,
                        @Nullable Bundle savedInstanceState,
                        FastItemAdapter<MergeableItem> fastAdapter,
                        EmptyListView emptyListView) {
        // A non-null bundle always wins over the intent, even when it holds no images.
        if (savedInstanceState != null) {
            Parcelable[] images = savedInstanceState.getParcelableArray("EXTRA_IMAGES");
            if (images != null) {
                for (Parcelable image : images) {
                    fastAdapter.add(new MergeableImageItem(activity, (Image) image));
                }
                // Applied only after all items are added, so the adapter's state lines up with the
                // restored positions.
                fastAdapter.withSavedInstanceState(savedInstanceState);
                emptyListView.update();
            }
        } else {
            // Several images come as "ITEMS" (from the grid), one as the data uri (from the slider).
            final Intent intent = activity.getIntent();
            // A non-null array takes this path; only when it is null is the single-image task
            // tried.
            Image[] images = extrasGetter.getMergeableImages(intent);
            if (images != null) {
                for (Image image : images) {
                    fastAdapter.add(new MergeableImageItem(activity, image));
                }
                emptyListView.update();
            } else {
                // The single image arrives as a Task; addImage runs on the UI thread when it
                // completes, and a null result shows the failure message.
                Task<Image> imageTask = extrasGetter.getMergeableImage(intent);
                if (imageTask != null) {
                    imageTask.continueWith(addImage(activity), Task.UI_THREAD_EXECUTOR);
                } else {
                    // Neither form was present, so the list is left unchanged.
                    Timber.e("no images to merge in intent=%s", intent);
                }
            }
        }
    }

    @Override public void addNewItem(Activity activity, CoordinatorLayout coordinatorLayout) {
        // ActivityNotFoundException means no app can handle the pick; the user then sees a short
        // snackbar instead of a crash.
        try {
            mediaPicker.pick(activity);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            Snackbar.make(coordinatorLayout,
                    R.string.no_suitable_app_found,
                    Snackbar.LENGTH_SHORT)
                    .show();
        }
        // Logged whether or not the picker could start.
        analytics.logContentView("screen", "image_picker");
    }

    @Override public void setupMenu(MergeItemsActivity activity,
                                    Menu menu,
                                    FastItemAdapter<MergeableItem> fastAdapter) {
        // Merging needs at least two items.
        final boolean canMerge = fastAdapter.getItemCount() >= 2;
        menu.findItem(R.id.merge_vertically).setVisible(canMerge);
        menu.findItem(R.id.merge_horizontally).setVisible(canMerge);
    }

    /**
     * A saved preview ends this screen with the preview's result, the new image's path.
     */
    @Override
    public boolean handleActivityResult(MergeItemsActivity activity,
                                        int requestCode,
                                        int resultCode,
                                        @Nullable Intent data) {
        // The preview's result is consumed even when it is not OK, so a cancelled preview leaves
        // this screen open and never reaches the picker.
        if (requestCode == REQUEST_PREVIEW) {
            if (resultCode == Activity.RESULT_OK) {
                // Forwards the preview's data unchanged, so whoever started this screen gets
                // exactly what the preview returned.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
            return true;
        }
        // Any other code goes to the picker, which reports whether it handled it.
        return mediaPicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init(EditingComponent editingComponent) {
        // super.init sets analytics, inject then fills the injected fields, and the listener can
        // be registered only after mediaPicker has been set.
        super.init(editingComponent);
        editingComponent.inject(this);
        mediaPicker.setPickListener(this);
    }

    @Override
    public void loadItem(MergeItemsActivity activity, final Uri uri) {
        // domainModel.getImage runs off the UI thread; a throw there leaves the task without a
        // result, so addImage sees null and shows the failure message.
        Task.callInBackground(new Callable<Image>() {
            @Override public Image call() throws Exception {
                return domainModel.getImage(uri);
            }
        }).continueWith(addImage(activity), Task.UI_THREAD_EXECUTOR);
    }

    void preview(Activity activity, List<MergeableItem> images, boolean horizontally) {
        // Paths are collected in list order, so the preview receives the images in the order
        // shown.
        String[] paths = new String[images.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = images.get(i).file.getAbsolutePath();
        }
        // The two intents differ only in layout: side by side when horizontally is true, stacked
        // otherwise.
        Intent intent = horizontally
                ? MergedImagesPreviewActivity.intentStartHorizontally(activity, paths)
                : MergedImagesPreviewActivity.intentStart(activity, paths);
        // Started for a result under REQUEST_PREVIEW, so handleActivityResult can finish this
        // screen once the preview returns OK.
        activity.startActivityForResult(intent, REQUEST_PREVIEW);
        // Logged after the launch, under one of two labels chosen by the layout.
        analytics.logMergeEvent(horizontally ? "images_horizontally" : "images_vertically");
    }

    /**
     * Adds the loaded image to the list, or tells that it could not be loaded.
     */
    private Continuation<Image, Object> addImage(MergeItemsActivity activity) {
        // The activity is held weakly as well, so a pending load does not keep a destroyed screen
        // alive.
        final WeakReference<MergeItemsActivity> activityRef = new WeakReference<>(activity);
        return new Continuation<Image, Object>() {
            @Override public Object then(Task<Image> task) throws Exception {
                Image image = task.getResult();
                MergeItemsView view = viewRef.get();
                MergeItemsActivity mergeItemsActivity = activityRef.get();
                // If either the view or the activity has been collected, the result is dropped
                // without a message.
                if (view != null && mergeItemsActivity != null) {
                    if (image != null) {
                        view.addNewItem(new MergeableImageItem(mergeItemsActivity, image));
                    } else {
                        view.showLoadingItemFailedMessage(mergeItemsActivity.getString(R.string.failed_to_load_image));
                    }
                }
                // The continuation's value is not used, so null is returned.
                return null;
            }
        };
    }
}
