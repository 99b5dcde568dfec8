/*
 * Presenter for TrimVideoActivity. loadVideo turns a Uri into a Video on a Bolts background thread
 * and reports back on the UI thread. trim runs the video action handler's trim callable inside a
 * TaskExecutorDialog. The three injected fields must be set before either method is called. Only a
 * weak reference to the activity is kept across the background work.
 */
package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Loads the video to trim off the UI thread and runs the trim, which writes the part between the
 * two positions into a new video next to the source.
 */
public class TrimVideoActivityPresenter {

    /**
     * Set by TrimVideoActivityPresenter_MembersInjector and null until that runs.
     */
    @Inject VideoActionHandler videoActionHandler;
    @Inject Analytics analytics;
    @Inject DomainModel domainModel;

    /**
     * Weak reference so the background load does not keep the activity alive.
     */
    private final WeakReference<TrimVideoActivity> viewRef;

    TrimVideoActivityPresenter(TrimVideoActivity view) {
        viewRef = new WeakReference<>(view);
    }

    void loadVideo(Context context, @Nullable final Uri uri) {
        // Only the application context enters the background task, so the task holds no reference
        // to the activity.
        final Context appContext = context.getApplicationContext();
        Task.callInBackground(new Callable<Video>() {
            @Override public Video call() throws Exception {
                return domainModel.getVideo(appContext, uri);
            }
        }).continueWith(new Continuation<Video, Object>() {
            // Runs on the UI thread because of Task.UI_THREAD_EXECUTOR, so it may touch the view.
            @Override public Object then(Task<Video> task) throws Exception {
                // A null result, whether the domain model returned null or the background call
                // failed, is treated as a load failure.
                Video video = task.getResult();
                TrimVideoActivity view = viewRef.get();
                // If the activity has been collected, nobody is left to update, so the result is
                // dropped.
                if (view != null) {
                    if (video != null) {
                        view.showVideo(video);
                    } else {
                        view.onLoadingVideoFailed();
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    void trim(Activity activity, Video video, long startSeconds, long stopSeconds) {
        // The callable is built here but does its work only when the dialog calls it.
        final Callable<Video> trimCallable =
                videoActionHandler.trimCallable(activity, video, startSeconds, stopSeconds);
        TaskExecutorDialog.execute(activity, new Callable<TaskExecutorDialog.OperationResult>() {
            @Override public TaskExecutorDialog.OperationResult call() throws Exception {
                // Wraps the trimmed Video in the result type the dialog reports.
                return TaskExecutorDialog.createVideoResult(trimCallable.call());
            }
        });
        // Logged right after the task is handed to the dialog, not from the task's outcome.
        analytics.logTrimEvent("video");
    }
}
