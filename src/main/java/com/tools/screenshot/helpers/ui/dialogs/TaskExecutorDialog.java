/*
 * Runs a Callable that yields an OperationResult on a background thread while a non-cancelable
 * dialog shows progress, then swaps in a success or failure view. The fragment retains its
 * instance, so the Task and its continuation survive activity re-creation. onActivityCreated
 * either starts the task or, if it already finished, redraws the result. For an image or video
 * result, the object is tagged onto the preview and share views, whose clicks route to sharing or
 * playback. Dismissing the dialog after a successful run finishes the host activity.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import ab.utils.ActivityUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.DaggerHelperComponent;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.billing.IsPremiumUser;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.TaskUtils;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskExecutorDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Factories for the private result types, for a Callable to return. A boolean result counts as
     * success when true; the video and image results count as success when their object is
     * non-null.
     */
    public static OperationResult createBooleanResult(final boolean bool) {
        return new BooleanResult(bool);
    }

    public static OperationResult createVideoResult(Video video) {
        return new VideoResult(video);
    }

    public static OperationResult createImageResult(Image image) {
        return new ImageResult(image);
    }

    public interface OperationResult {
        boolean isSuccess();
    }

    /**
     * Runs on the UI thread, as registered in onActivityCreated, and hands the task's outcome,
     * unwrapped by TaskUtils.getResult, to showResult.
     */
    private final Continuation<OperationResult, Void> continuation = task -> {
        OperationResult result = TaskUtils.getResult(task);
        showResult(result);
        return null;
    };

    @BindView(R.id.container_image)
    View containerImage;
    @BindView(R.id.image_view)
    ImageView image;
    @BindView(R.id.share)
    Button share;
    @BindView(R.id.view_progress)
    View viewProgress;
    @BindView(R.id.view_failed)
    ViewGroup viewGroupFailed;
    @BindView(R.id.view_success)
    ViewGroup viewGroupSuccess;
    @BindView(R.id.icon_result)
    ImageView iconResult;
    @BindView(R.id.play_arrow)
    View viewPlayArrow;

    /**
     * Filled by the Dagger component built in onCreate, so these are unset before then.
     */
    @Inject
    VideoActionHandler videoActionHandler;
    @Inject
    Navigator navigator;
    @IsPremiumUser
    @Inject
    boolean premiumUser;

    private Callable<OperationResult> callable;
    @Nullable
    private Task<OperationResult> task;
    @Nullable
    private DialogInterface.OnDismissListener dismissListener = dialog -> {
        if (task == null || !task.isCompleted() || task.getResult() == null || !task.getResult().isSuccess()) {
            return;
        }
        Activity activity = getActivity();
        if (ActivityUtils.isActive(activity)) {
            activity.finish();
        }
    };


    /**
     * The dialog starts non-cancelable so it can't be closed while the work runs; showResult makes
     * it cancelable once a result arrives. The callable must be set before the fragment reaches
     * onActivityCreated, which is where it is run.
     */
    public static void execute(Activity activity, Callable<OperationResult> callable) {
        TaskExecutorDialog dialog = new TaskExecutorDialog();
        dialog.setCancelable(false);
        dialog.setCallable(callable);
        dialog.show(activity.getFragmentManager(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps task, callable and the continuation's target alive across
        // configuration changes, which onActivityCreated relies on.
        setRetainInstance(true);
        DaggerHelperComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_task_executor, container, false);
        // Rebinds the view fields each time a view is created, so a retained instance points at
        // the current views before a result is drawn.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setCallable(Callable<OperationResult> callable) {
        this.callable = callable;
    }

    @Override
    public void onDestroyView() {
        final Dialog dlg = getDialog();
        // For a retained dialog, clearing the dismiss message keeps the dismissal done during view
        // teardown from reaching onDismiss. Re-creation then neither removes the fragment nor
        // fires the dismiss listener.
        if (dlg != null && getRetainInstance()) {
            dlg.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first start, the callable runs on a background thread and its result is shown on the
        // UI thread. After re-creation with a finished task, the result is redrawn on the new
        // views. A task that is still running will call showResult through the continuation
        // registered earlier.
        if (task == null) {
            task = Task.callInBackground(callable);
            task.continueWith(continuation, Task.UI_THREAD_EXECUTOR);
        } else if (task.isCompleted()) {
            OperationResult result = TaskUtils.getResult(task);
            showResult(result);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the callable releases whatever it references; a task that has already started
        // no longer needs it.
        callable = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The tag set in tagViews decides whether a click concerns an image or a video; an
        // untagged view does nothing.
        Object tagObject = v.getTag();
        Image img = tagObject instanceof Image ? (Image) tagObject : null;
        Video vid = tagObject instanceof Video ? (Video) tagObject : null;
        switch (v.getId()) {
            case R.id.share:
                if (img != null) {
                    ImageUtils.share(getActivity(), img, premiumUser);
                } else if (vid != null) {
                    videoActionHandler.share(getActivity(), vid);
                }
                break;
            case R.id.container_image:
                if (vid != null) {
                    navigator.play(getActivity(), vid);
                }
                break;
        }
    }

    private void showResult(OperationResult result) {
        setCancelable(true);
        viewProgress.setVisibility(View.GONE);
        if (result != null && result.isSuccess()) {
            viewGroupSuccess.setVisibility(View.VISIBLE);
            File screenShot = null;
            // An Image is loaded directly as the preview file and hides the play arrow; a video
            // uses its file and keeps the arrow.
            if (result instanceof ImageResult) {
                tagViews(((ImageResult) result).image);
                screenShot = ((ImageResult) result).image;
                viewPlayArrow.setVisibility(View.GONE);
            } else if (result instanceof VideoResult) {
                tagViews(((VideoResult) result).video);
                screenShot = ((VideoResult) result).video.getFile();
            }

            // A successful BooleanResult reaches this point with no file, so the success view
            // shows without a preview or share button.
            if (screenShot == null) {
                Timber.d("result is not of image or video type");
                return;
            }

            Glide.with(this)
                    .load(screenShot)
                    .centerCrop()
                    .into(image);
            containerImage.setVisibility(View.VISIBLE);
            containerImage.setOnClickListener(this);
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(this);
        } else {
            // A null result or a failed one shows the failure view.
            viewGroupFailed.setVisibility(View.VISIBLE);
        }
    }

    private void tagViews(Object o) {
        containerImage.setTag(o);
        share.setTag(o);
    }

    private static final class BooleanResult implements OperationResult {
        private final boolean success;

        BooleanResult(boolean success) {
            this.success = success;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }
    }

    private static final class VideoResult implements OperationResult {
        final Video video;

        VideoResult(Video video) {
            this.video = video;
        }

        @Override
        public boolean isSuccess() {
            return video != null;
        }
    }

    private static final class ImageResult implements OperationResult {
        final Image image;

        ImageResult(Image image) {
            this.image = image;
        }

        @Override
        public boolean isSuccess() {
            return image != null;
        }
    }
}
