/*
 * Extends the base row binding, so one constructor fills both the inherited thumbnail, dot and
 * remove fields and the video row's duration and size labels. unbind runs in the reverse order: it
 * clears the video fields first and then the base ones.
 */
package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds a video merge row: the base row's views through the superclass, then duration and size.
 */
public class MergeableVideoItem$MergeableVideoItemViewHolder_ViewBinding extends MergeableItem$MergeableItemViewHolder_ViewBinding {
  /**
   * A separately typed reference to the same holder, because the superclass field is private and
   * typed to the base holder.
   */
  private MergeableVideoItem.MergeableVideoItemViewHolder target;

  @UiThread
  public MergeableVideoItem$MergeableVideoItemViewHolder_ViewBinding(MergeableVideoItem.MergeableVideoItemViewHolder target, View source) {
    // super runs first, so a missing base view throws before the video fields are touched.
    super(target, source);

    this.target = target;

    target.duration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'duration'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.video_size, "field 'size'", TextView.class);
  }

  @Override
  public void unbind() {
    MergeableVideoItem.MergeableVideoItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration = null;
    target.size = null;

    // The superclass then clears the base fields and runs its own double-unbind check.
    super.unbind();
  }
}
