/*
 * Backs the videos screen. It hands out the item comparators used by the sort menu, runs renames
 * through the video action handler, reports their start and end to a weakly held view, and
 * launches the trim screen for a video. Its collaborators are field-injected, so injection must
 * happen before renameVideo or any other code reads them.
 */
package com.tools.screenshot.viewer.fragments;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import bolts.Continuation;
import bolts.Task;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivity;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import java.lang.ref.WeakReference;
import java.util.Comparator;

import javax.inject.Inject;

import timber.log.Timber;

public class VideosFragmentPresenter implements SortMenuPresenter.ComparatorProvider<IItem> {

  @Inject
  VideoSettings     settings;
  @Inject
  DomainModel       domainModel;
  @Inject
  Analytics         analytics;
  @Inject
  VideoActionHandler videoActionHandler;
  @Inject
  EnterTextDialog   enterTextDialog;
  @Inject
  ClipboardService  clipboardService;
  @Inject
  SortMenuPresenter<IItem> sortMenuPresenter;
  @Inject
  Navigator         navigator;
  @Inject
  IntentFactory     intentFactory;

  /**
   * Held weakly so the presenter does not keep the view alive, which means get may return null
   * once the view is collected.
   */
  private final WeakReference<RenameView> viewRef;


  VideosFragmentPresenter(@NonNull RenameView view) {
    viewRef = new WeakReference<>(view);
  }

  @Override
  public Comparator<IItem> sortByName() {
    return VideoItem.nameComparator;
  }

  @Override
  public Comparator<IItem> sortBySize() {
    return VideoItem.sizeComparator;
  }

  @Override
  public Comparator<IItem> sortByTime() {
    return VideoItem.lastModifiedComparator;
  }

  /**
   * Notifies the view at once, then renames in the background. The continuation runs on the UI
   * thread, and on success it points the old Video object at the new file, so anything holding
   * that object sees the new path.
   */
  final void renameVideo(Video oldVideo, final Video newVideo) {
    viewRef.get().onRenamingStarted(oldVideo);
    Continuation<Void, Void> onRenamed = new Continuation<Void, Void>() {
      @Override
      public Void then(@NonNull Task<Void> task) throws Exception {
        boolean success = true;
        Exception error = task.getError();
        if (error != null) {
          Timber.e(error);
          success = false;
        }
        if (success) {
          oldVideo.setFile(newVideo.getFile());
        }
        if (viewRef.get() != null) {
          viewRef.get().onRenameCompleted(oldVideo, newVideo, success);
        }
        return null;
      }
    };
    videoActionHandler
        .renameAsync(oldVideo, newVideo)
        .continueWith(onRenamed, Task.UI_THREAD_EXECUTOR);
    // The rename event is logged as soon as the rename is started, before its result is known.
    analytics.logRenameEvent("video");
  }

  static void startTrimActivity(Fragment fragment, Video video) {
    fragment.startActivity(TrimVideoActivity.intentStart(
        fragment.getActivity(), Uri.fromFile(video.getFile())));
  }
}
