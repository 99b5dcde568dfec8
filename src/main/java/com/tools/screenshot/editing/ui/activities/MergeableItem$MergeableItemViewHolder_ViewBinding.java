/*
 * Assigns one merge row holder's imageView, dot and remove fields from views inside that row's
 * view, and clears them in unbind. The source is the row's own item view, not a window. A missing
 * id or a wrong type throws while constructing. The video row binding extends this class and adds
 * its own fields on top.
 */
package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds one merge row's thumbnail, dot and remove button. ButterKnife finds it by the holder's
 * binary class name.
 */
public class MergeableItem$MergeableItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MergeableItem.MergeableItemViewHolder target;

  @UiThread
  public MergeableItem$MergeableItemViewHolder_ViewBinding(MergeableItem.MergeableItemViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // dot and remove are bound as plain Views, so any view type under those ids fits.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.remove = Utils.findRequiredView(source, R.id.remove, "field 'remove'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeableItem.MergeableItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.imageView = null;
    target.dot = null;
    target.remove = null;
  }
}
