/*
 * Drives the merged-image preview. It builds the launch intents, recovers the image paths from
 * saved state or the intent, and decodes each path to a screen-sized bitmap off the main thread.
 * It then hands the bitmaps to the view on the UI thread. Saving writes the combined bitmap
 * through the domain model inside a TaskExecutorDialog and reports the new path back as the
 * activity result. init must run before saveImage, since it injects domainModel and sets paths.
 */
package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.Constants;
import com.tools.screenshot.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class MergedImagesPreviewActivityPresenter {

    /**
     * Null until init injects it.
     */
    @Inject DomainModel domainModel;

    private static final String EXTRA_PATHS = "EXTRA_PATHS";
    private static final String EXTRA_ORIENTATION_HORIZONTAL = "EXTRA_ORIENTATION_HORIZONTAL";
    /**
     * Held weakly so a background load finishing late does not keep the view alive.
     */
    final WeakReference<PreviewView> viewRef;
    /**
     * Set by init and written out by saveInstanceState; background loading reads it too.
     */
    String[] paths;

    @Nullable
    static Intent createStartIntent(Context context, String[] paths) {
        // A null context or a null or empty array gives null instead of an intent.
        if (context == null || paths == null || paths.length == 0) {
            Timber.d("must provide context=%s and paths=%s", context, paths);
            return null;
        }
        return new Intent(context,
                MergedImagesPreviewActivity.class)
                .putExtra(EXTRA_PATHS, paths);
    }

    @Nullable
    static Intent createHorizontalIntent(Context context, String[] paths) {
        // The horizontal intent is the plain one plus a flag; a null start intent passes through
        // unchanged.
        Intent intent = createStartIntent(context, paths);
        if (intent != null) {
            intent.putExtra(EXTRA_ORIENTATION_HORIZONTAL, true);
        }
        return intent;
    }

    MergedImagesPreviewActivityPresenter(PreviewView view) {
        viewRef = new WeakReference<>(view);
    }

    // Prefers paths from the saved state and falls back to the launching intent.
    static String[] restorePaths(@Nullable Bundle savedInstanceState, @Nullable Intent intent) {
        String[] paths = null;
        if (savedInstanceState != null) {
            paths = savedInstanceState.getStringArray(EXTRA_PATHS);
        }
        // An empty or missing saved array falls back to the intent. For example, a saved bundle
        // without the key yields the intent's paths.
        if (ArrayUtils.isEmpty(paths) && intent != null) {
            paths = intent.getStringArrayExtra(EXTRA_PATHS);
        }
        return paths;
    }

    public void saveInstanceState(@Nullable Bundle outState) {
        // Nothing is written when there are no paths, so a later restore relies on the intent.
        if (outState == null || ArrayUtils.isEmpty(paths)) {
            Timber.d("did not save paths=%s into outState=%s", paths, outState);
        } else {
            outState.putStringArray(EXTRA_PATHS, paths);
        }
    }

    public void init(DaggerEditingComponent.Builder builder, @Nullable Bundle savedInstanceState,
                      Intent intent, Context context) {
        // Injection comes first so that domainModel is ready before any save.
        builder.applicationModule(new ApplicationModule(context))
                .build()
                .inject(this);
        paths = restorePaths(savedInstanceState, intent);
        // With no paths the user sees a toast and the activity finishes; context must be an
        // Activity, since it is cast here.
        if (ArrayUtils.isEmpty(paths)) {
            Timber.e("merge preview called with no images");
            ToastUtils.showShortToast(context, R.string.no_images_found);
            ((Activity) context).finish();
        } else {
            // Orientation is always read from the launching intent; saved state does not store it.
            final boolean horizontal =
                    intent.getBooleanExtra(EXTRA_ORIENTATION_HORIZONTAL, false);
            int layout = horizontal
                    ? R.layout.activity_merge_images_preview_horizontal
                    : R.layout.activity_merge_images_preview_vertical;
            ((Activity) context).setContentView(layout);
            ButterKnife.bind((Activity) context);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            final WeakReference<Activity> activityRef = new WeakReference<>((Activity) context);
            // Every bitmap is requested at the display size, for example 1080 by 1920 on such a
            // screen.
            final int widthPixels = displayMetrics.widthPixels;
            final int heightPixels = displayMetrics.heightPixels;
            Callable<Bitmap[]> bitmapsCall = new Callable<Bitmap[]>() {
                @Override
                public Bitmap[] call() throws Exception {
                    // Glide's blocking get is why this runs in the background. Null bitmaps are
                    // skipped, so three paths with one failure yield an array of two.
                    List<Bitmap> bitmaps = new ArrayList<>(paths.length);
                    for (String path : paths) {
                        Bitmap bitmap =
                                Glide.with(activityRef.get())
                                     .load(path)
                                     .asBitmap()
                                     .into(widthPixels, heightPixels)
                                     .get();
                        if (bitmap != null) {
                            bitmaps.add(bitmap);
                        } else {
                            Timber.e("bitmap is null for path=%s", path);
                        }
                    }
                    return bitmaps.toArray(new Bitmap[bitmaps.size()]);
                }
            };
            Continuation<Bitmap[], Object> continuation = new Continuation<Bitmap[], Object>() {
                @Override
                public Object then(Task<Bitmap[]> task) throws Exception {
                    Bitmap[] result =
                            task.isCompleted()
                                    ? task.getResult()
                                    : null;
                    // A null result is only logged, and the view is left empty.
                    if (result != null) {
                        if (viewRef.get() != null) {
                            viewRef.get().add(result, horizontal);
                        }
                    } else {
                        Timber.e("could not load bitmaps for paths=%s", Arrays.toString(paths));
                    }
                    return null;
                }
            };
            // Decoding happens on the background pool; handing the result to the view happens on
            // the UI thread.
            Task.callInBackground(bitmapsCall)
                .continueWith(continuation, Task.UI_THREAD_EXECUTOR);
        }
    }

    public void saveImage(Activity activity, final Bitmap bitmap) {
        // A null bitmap gets a failure toast and no save task.
        if (bitmap != null) {
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            final Callable<TaskExecutorDialog.OperationResult> callable =
                    new Callable<TaskExecutorDialog.OperationResult>() {
                // Returns null when the activity is gone or the save gives no image.
                @Override public TaskExecutorDialog.OperationResult call() throws Exception {
                    TaskExecutorDialog.OperationResult operationResult = null;
                    Activity context = activityRef.get();
                    if (context != null) {
                        // Runs inside the task that TaskExecutorDialog executes; a null saved
                        // image leaves the result null and sets no activity result.
                        com.tools.screenshot.domainmodel.Image savedImage = domainModel.save(bitmap);
                        if (savedImage != null) {
                            // The screen that asked for the merge reads the new image from here.
                            context.setResult(Activity.RESULT_OK, new Intent()
                                    .putExtra(Constants.EXTRA_IMAGES_ADDED, savedImage.getAbsolutePath()));
                            operationResult = TaskExecutorDialog.createImageResult(savedImage);
                        }
                    }
                    return operationResult;
                }
            };
            TaskExecutorDialog.execute(activity, callable);
        } else {
            ToastUtils.showShortToast(activity, R.string.failed_to_save_image);
        }
    }
}
