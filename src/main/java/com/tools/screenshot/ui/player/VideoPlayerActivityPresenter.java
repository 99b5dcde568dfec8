/*
 * Drives the video player view: it loads the Video, creates a metadata retriever for frame
 * grabbing, and sets up the VideoView with a MediaController, a rate dialog on completion and
 * restored play state. It also runs delete, capture, share, trim and merge. Calls must follow the
 * order injection, loadVideo, prepareVideoView from the view, onPrepared from the player, then
 * unbind on destroy. The view is held weakly, and each async continuation runs on the UI thread
 * and checks the reference first.
 */
package com.tools.screenshot.ui.player;

import ab.dialogs.RateDialogBuilder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.MediaController;
import android.widget.VideoView;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;
import com.tools.screenshot.utils.TaskUtils;

import org.apache.commons.io.FilenameUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class VideoPlayerActivityPresenter implements MediaPlayer.OnPreparedListener {

    @Inject
    Analytics analytics;

    @Inject
    VideoActionHandler videoActionHandler;

    @Inject
    DomainModel domainModel;

    @Inject
    Navigator navigator;

    @Inject
    RateDialogBuilder rateDialogBuilder;

    @Inject
    RateDialogBuilder fallbackRateDialogBuilder;

    @Inject
    SafeMediaMetadataRetriever.Factory metadataRetrieverFactory;

    @Inject
    IntentFactory intentFactory;

    /**
     * Stays null until a video loads; captureImage does nothing while it is null.
     */
    @Nullable SafeMediaMetadataRetriever metadataRetriever;

    MediaController mediaController;

    /**
     * Null means there is no saved state, which plays automatically. A saved false keeps the video
     * paused.
     */
    Boolean playing = null;

    /**
     * -1 means no saved position, so no seek is done.
     */
    int seekPosition = -1;

    final WeakReference<VideoPlayerView> viewRef;

    VideoPlayerActivityPresenter(VideoPlayerView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (viewRef.get() == null) {
            return;
        }

        viewRef.get().showHideProgressBar(false);
        // Example: with a saved playing=false and position 12000, playback is not started and the
        // player seeks to 12000.
        if (playing == null || playing) {
            mp.start();
        }

        if (seekPosition != -1) {
            mp.seekTo(seekPosition);
        }

        // Failures from showing the controller are only logged, so preparation still completes.
        try {
            mediaController.show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The keys read here are the ones written by saveState. The progress bar stays up until
     * onPrepared hides it.
     */
    void loadVideo(Activity activity, Uri videoUri, @Nullable Bundle savedInstanceState) {
        viewRef.get().showHideProgressBar(true);
        if (savedInstanceState != null) {
            playing = savedInstanceState.getBoolean("STATE_PLAYING");
            seekPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        videoActionHandler.getVideo(activity, videoUri).continueWith(new Continuation<Video, Void>() {
            @Override
            public Void then(Task<Video> task) throws Exception {
                if (viewRef.get() != null) {
                    // A null result is treated as a failed load, and the view finishes.
                    Video video = TaskUtils.getResult(task);
                    if (video != null) {
                        // The retriever is created only after the file is known, which enables
                        // frame capture.
                        metadataRetriever = metadataRetrieverFactory.create(video.getFile());
                        viewRef.get().updateTitle(FilenameUtils.getBaseName(video.getFile().getAbsolutePath()));
                        viewRef.get().prepareVideoView();
                    } else {
                        viewRef.get().onLoadingVideoFailed();
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The completion listener shows a rate dialog only when the builder returns one.
     */
    void prepareVideoView(final VideoView videoView, Uri videoUri) {
        mediaController = new MediaController(videoView.getContext());
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                AlertDialog dialog = rateDialogBuilder.build(videoView.getContext());
                if (dialog != null) {
                    dialog.show();
                    analytics.logContentView("dialog", "rate_dialog");
                } else {
                    Timber.d("not showing rate dialog");
                }
            }
        });
        mediaController.setAnchorView(videoView);
        // This presenter receives onPrepared. setVideoURI starts preparation, and onPrepared then
        // applies the saved state.
        videoView.setOnPreparedListener(this);
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
    }

    void deleteVideo(Activity activity, final Uri videoUri) {
        // The deletion runs through TaskExecutorDialog, with its boolean outcome wrapped as the
        // dialog's result.
        TaskExecutorDialog.execute(activity, new Callable() {
            @Override
            public Object call() throws Exception {
                return TaskExecutorDialog.createBooleanResult(domainModel.deleteVideo(videoUri));
            }
        });
    }

    void captureImage(VideoView videoView) {
        if (metadataRetriever == null) {
            Timber.d("retriever is null");
            return;
        }
        // The position is read on the calling thread before the background work starts.
        final int time = videoView.getCurrentPosition();
        // Grab the frame in the background, then notify the view on the UI thread
        Task.callInBackground(new Callable<Image>() {
            @Override
            public Image call() throws Exception {
                Image image = null;
                // A null frame is logged and leads to no saved image, so the view is not notified.
                Bitmap frame = metadataRetriever.getFrameAtTime(time);
                if (frame != null) {
                    image = domainModel.save(frame);
                } else {
                    Timber.e("bitmap is null for time=%d", time);
                }
                Timber.d("image=%s time=%d", image, time);
                return image;
            }
        }).continueWith(new Continuation<Image, Void>() {
            @Override
            public Void then(Task<Image> task) throws Exception {
                Image image = TaskUtils.getResult(task);
                if (image != null && viewRef.get() != null) {
                    viewRef.get().onFrameSaved(image);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    void shareVideo(Activity activity, Uri videoUri) {
        Intent intent = intentFactory.shareVideo(videoUri);
        navigator.startActivity(activity, intent);
    }

    void trimVideo(Activity activity, Uri videoUri) {
        navigator.trim(activity, videoUri);
        analytics.logContentView("screen", "trim", "player");
    }

    void mergeVideo(Activity activity, Uri videoUri) {
        navigator.mergeVideo(activity, videoUri);
        analytics.logContentView("screen", "merge_video", "player");
    }

    void unbind() {
        if (mediaController != null) {
            mediaController.setAnchorView(null);
            mediaController = null;
        }
        if (metadataRetriever != null) {
            metadataRetriever.release();
        }
    }

    /**
     * Stores the current position and playing flag under the keys that loadVideo reads back.
     */
    static void saveState(Bundle outState, VideoView videoView) {
        outState.putInt("STATE_POSITION", videoView.getCurrentPosition());
        outState.putBoolean("STATE_PLAYING", videoView.isPlaying());
    }
}
