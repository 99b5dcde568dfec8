/*
 * Fills a video row holder's five view fields by id and type when the row is bound, and clears
 * them again in unbind(). A missing id or wrong view type throws at bind time and names the field;
 * unbind() can succeed only once, since the stored holder is dropped first and a second call
 * throws.
 */
package com.tools.screenshot.viewer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds one video row's views from item_video. ButterKnife finds it by the holder's binary
 * class name.
 */
public class VideoItem$VideoItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind() to mark the binding as cleared.
   */
  private VideoItem.VideoItemViewHolder target;

  @UiThread
  public VideoItem$VideoItemViewHolder_ViewBinding(VideoItem.VideoItemViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", ImageView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.videoSize = Utils.findRequiredViewAsType(source, R.id.video_size, "field 'videoSize'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItem.VideoItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's view fields are all null, so nothing may update the row until it
    // is bound again.
    target.videoFrame = null;
    target.videoDuration = null;
    target.videoSize = null;
    target.videoTime = null;
    target.progressBar = null;
  }
}
