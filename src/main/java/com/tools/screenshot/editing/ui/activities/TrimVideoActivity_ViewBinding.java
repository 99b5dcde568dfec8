/*
 * Assigns TrimVideoActivity's video view, two seek bars and two labels from views under a root
 * view, and clears them in unbind. The one-argument constructor searches the window's decor view,
 * so the content view must be set first; TrimVideoActivity calls setContentView before
 * ButterKnife.bind. A missing id or wrong type throws partway through, leaving the earlier fields
 * set.
 */
package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds TrimVideoActivity's views from activity_trim_video. unbind() clears them.
 */
public class TrimVideoActivity_ViewBinding implements Unbinder {
  /**
   * A null here means the bindings were already cleared.
   */
  private TrimVideoActivity target;

  @UiThread
  public TrimVideoActivity_ViewBinding(TrimVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrimVideoActivity_ViewBinding(TrimVideoActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.seekBarStart = Utils.findRequiredViewAsType(source, R.id.seek_bar_start, "field 'seekBarStart'", SeekBar.class);
    target.seekBarStop = Utils.findRequiredViewAsType(source, R.id.seek_bar_stop, "field 'seekBarStop'", SeekBar.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.textStop = Utils.findRequiredViewAsType(source, R.id.text_stop, "field 'textStop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrimVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.videoView = null;
    target.seekBarStart = null;
    target.seekBarStop = null;
    target.textStart = null;
    target.textStop = null;
  }
}
