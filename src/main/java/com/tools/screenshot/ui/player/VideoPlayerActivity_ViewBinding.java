/*
 * Binds the video player screen's four views into fields of VideoPlayerActivity and later clears
 * them. The one-argument constructor searches the activity's window decor view, so the content
 * view must already be set. The two-argument constructor accepts any root view. Each binding can
 * be unbound once: unbind() nulls the target before the fields, so a second call throws.
 */
package com.tools.screenshot.ui.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds VideoPlayerActivity's views from activity_video_player. unbind() clears them.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks a binding that is already
   * cleared.
   */
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() fails at the check above rather than
    // touching the activity again.
    this.target = null;

    target.coordinatorLayout = null;
    target.progressBar = null;
    target.imageView = null;
    target.videoView = null;
  }
}
