/*
 * Runs the video flavour of the merge screen. It turns a picked or launching URI into a Video on a
 * background thread and adds it to the view on the UI thread. It rebuilds the list from a saved
 * bundle and hands the ordered file paths to an append task when the user merges. init must run
 * first: it injects the picker, domain model and action handler, and registers this presenter to
 * receive picks. viewRef and analytics come from BaseMergePresenter.
 */
package com.tools.screenshot.editing.ui.activities;

import ab.utils.CollectionUtils;
import ab.utils.Function;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;

import bolts.Continuation;
import bolts.Task;

import com.android.internal.util.Predicate;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MergeVideosActivityPresenter extends BaseMergePresenter implements MediaPicker.PickListener {

    /**
     * These three fields stay null until init injects them, so every other method depends on init
     * having run.
     */
    @Inject DomainModel domainModel;
    @Inject @Named("VIDEO") MediaPicker mediaPicker;
    @Inject VideoActionHandler videoActionHandler;

    MergeVideosActivityPresenter(MergeItemsView mergeView) {
        super(mergeView);
    }

    /**
     * A null URI or a view that has already been reclaimed drops the pick silently; otherwise the
     * view is told to load it.
     */
    @Override public void onMediaPicked(@Nullable Uri uri) {
        //noinspection VariableNotUsedInsideIf
        if (uri == null || viewRef.get() == null) return;
        viewRef.get().loadItem(uri);
    }

    @Override
    public void saveInstanceState(@Nullable Bundle outState, FastItemAdapter<MergeableItem> fastAdapter) {
        if (outState == null) {
            Timber.e("outState or adapter is null");
        } else {
            // Keeps only video items and unwraps their Video. For example, an adapter holding
            // three items of which two are MergeableVideoItem yields a list of two.
            List<MergeableItem> adapterItems = fastAdapter.getAdapterItems();
            List<Video> videos = CollectionUtils.filterAndConvert(adapterItems, new Predicate<MergeableItem>() {
                @Override public boolean apply(MergeableItem item) {
                    return item instanceof MergeableVideoItem;
                }
            }, new Function<MergeableItem, Video>() {
                @Override public Video apply(MergeableItem item) {
                    return ((MergeableVideoItem) item).video;
                }
            });
            // When there are no videos, neither the array nor the adapter state is written, so
            // restore later finds no "EXTRA_VIDEOS" and logs an error.
            if (CollectionUtils.isEmpty(videos)) {
                Timber.d("nothing to put in save instance state");
            } else {
                Video[] array = new Video[videos.size()];
                // The key must match the one restore reads.
                outState.putParcelableArray("EXTRA_VIDEOS", videos.toArray(array));
                fastAdapter.saveInstanceState(outState);
            }
        }
    }

    @Override
    public void restore(MergeItemsActivity activity,
                        @Nullable Bundle savedInstanceState,
                        FastItemAdapter<MergeableItem> fastAdapter,
                        EmptyListView emptyListView) {
        Video[] videos = null;
        if (savedInstanceState != null) {
            Parcelable[] parcelables =
                    savedInstanceState.getParcelableArray("EXTRA_VIDEOS");
            if (parcelables != null && parcelables.length > 0) {
                videos = new Video[parcelables.length];
                for (int i = 0; i < parcelables.length; i++) {
                    // Each entry is cast to Video, so anything else stored under the key throws
                    // ClassCastException.
                    videos[i] = (Video) parcelables[i];
                }
            }
            if (videos != null && videos.length > 0) {
                for (Video video : videos) {
                    // The activity is passed as the item's ItemRemover, so MergeItemsActivity has
                    // to implement that interface.
                    fastAdapter.add(new MergeableVideoItem(activity, video));
                }
                // Items are added before the adapter state is applied, so the restored state
                // refers to items that already exist.
                fastAdapter.withSavedInstanceState(savedInstanceState);
                emptyListView.update();
            } else {
                Timber.e("saved bundle is non null but could not find videos'");
            }
        } else {
            // On a fresh start, the first video comes from the launching intent's data URI.
            Uri uri = null;
            final Intent intent = activity.getIntent();
            if (intent != null) {
                 uri = intent.getData();
            }
            if (uri != null) {
                // This is this class's own asynchronous loadItem; the item appears later on the UI
                // thread.
                loadItem(activity, uri);
            } else {
                Timber.e("uri should not be null");
            }
        }
    }

    /**
     * The chosen video arrives later: the result goes to handleActivityResult, then to the picker,
     * then to onMediaPicked through the listener set in init. The screen view is logged even when
     * no picker app was found.
     */
    @Override public void addNewItem(Activity activity, CoordinatorLayout coordinatorLayout) {
        try {
            mediaPicker.pick(activity);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            Snackbar.make(coordinatorLayout,
                    R.string.no_suitable_app_found,
                    Snackbar.LENGTH_SHORT)
                    .show();
        }
        analytics.logContentView("screen", "video_picker");
    }

    @Override public void setupMenu(MergeItemsActivity activity,
                                    Menu menu,
                                    FastItemAdapter<MergeableItem> fastAdapter) {
        MenuItem mergeVideos = menu.findItem(R.id.merge_videos);
        mergeVideos.setIcon(DrawableUtils.getColoredDrawable(activity, R.drawable.nnf_ic_save_black_24dp, Color.WHITE));
        // Merging needs at least two clips; with one item the action is hidden.
        mergeVideos.setVisible(fastAdapter.getItemCount() >= 2);
    }

    @Override public boolean onClick(Activity activity, MergeableItem item) {
        // The cast assumes every item in this adapter is a MergeableVideoItem; the method always
        // returns true.
        MergeableVideoItem videoItem = (MergeableVideoItem) item;
        videoActionHandler.play(activity, videoItem.video);
        analytics.logPlayVideoEvent("merge_screen");
        return true;
    }

    @Override
    public boolean handleActivityResult(MergeItemsActivity activity,
                                        int requestCode,
                                        int resultCode,
                                        @Nullable Intent data) {
        // Returns whether the picker recognised and consumed this result.
        return mediaPicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init(EditingComponent editingComponent) {
        // Order matters: base setup first, then field injection, and only then can the injected
        // picker take the listener.
        super.init(editingComponent);
        editingComponent.inject(this);
        mediaPicker.setPickListener(this);
    }

    @Override
    public void loadItem(final MergeItemsActivity activity, final Uri uri) {
        // Held weakly so the background load does not keep a finished activity alive.
        final WeakReference<MergeItemsActivity> activityRef = new WeakReference<>(activity);
        Callable<Video> videoCallable = new Callable<Video>() {
            @Override public Video call() throws Exception {
                Video video = null;
                Context context = activityRef.get();
                if (context != null) {
                    // Runs on a background thread; a reclaimed activity makes the result null.
                    video = domainModel.getVideo(context, uri);
                }
                return video;
            }
        };
        Continuation<Video, Object> continuation = new Continuation<Video, Object>() {
            @Override public Object then(Task<Video> task) throws Exception {
                // A null video, however the task ended, is shown as the load-failed message as
                // long as the view and activity still exist.
                Video video = task.isCompleted() ? task.getResult() : null;
                MergeItemsView view = viewRef.get();
                if (view != null) {
                    MergeItemsActivity mergeItemsActivity = activityRef.get();
                    if (mergeItemsActivity != null) {
                        if (video != null) {
                            view.addNewItem(new MergeableVideoItem(mergeItemsActivity, video));
                        } else {
                            view.showLoadingItemFailedMessage(mergeItemsActivity.getString(R.string.video_load_failed));
                        }
                    } else {
                        Timber.d("activity got GC'ed");
                    }
                }
                return null;
            }
        };

        // The lookup runs on the background pool and the continuation on the UI thread, because it
        // touches views.
        Task.callInBackground(videoCallable).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
    }

    @Nullable @Override
    final Callable<TaskExecutorDialog.OperationResult> createMergeTask(Activity activity,
                                                                             List<MergeableItem> videos) {
        Callable<TaskExecutorDialog.OperationResult> operationResultCallable = null;
        if (CollectionUtils.isEmpty(videos)) {
            Timber.d("nothing to merge");
        } else {
            final List<String> paths = new ArrayList<>();
            for (MergeableItem video : videos) {
                paths.add(video.file.getAbsolutePath());
            }
            // Only the application context is captured, so the long-running append holds no
            // activity.
            final Context appCtx = activity.getApplicationContext();
            operationResultCallable = new Callable<TaskExecutorDialog.OperationResult>() {
                @Override
                public TaskExecutorDialog.OperationResult call() throws Exception {
                    // The append callable is created and invoked inside this one, so the work runs
                    // on whatever thread executes the outer callable.
                    return TaskExecutorDialog.createVideoResult(videoActionHandler.appendCallable(appCtx, paths).call());
                }
            };
        }
        return operationResultCallable;
    }

}
