/*
 * Sets MergedImagesPreviewActivity.mergedBitmapsView from the merged_bitmaps view under a root.
 * Any layout that has that id holding a MergedBitmapsView will do. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set.
 */
package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.editing.ui.views.MergedBitmapsView;

/**
 * Binds MergedImagesPreviewActivity's view from either preview layout. unbind() clears it.
 */
public class MergedImagesPreviewActivity_ViewBinding implements Unbinder {
  /**
   * A null here means the bindings were already cleared.
   */
  private MergedImagesPreviewActivity target;

  @UiThread
  public MergedImagesPreviewActivity_ViewBinding(MergedImagesPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergedImagesPreviewActivity_ViewBinding(MergedImagesPreviewActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.mergedBitmapsView = Utils.findRequiredViewAsType(source, R.id.merged_bitmaps, "field 'mergedBitmapsView'", MergedBitmapsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergedImagesPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a repeated unbind fails at the check above.
    this.target = null;

    target.mergedBitmapsView = null;
  }
}
