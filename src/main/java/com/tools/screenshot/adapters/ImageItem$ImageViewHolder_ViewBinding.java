/*
 * ButterKnife binding for the grid cell's view holder. The constructor looks up three views in the
 * cell and stores them in the holder's fields. unbind clears those fields again, so the holder
 * stops referencing the views.
 */
package com.tools.screenshot.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds one grid cell's views from item_image. ButterKnife finds it by the holder's binary
 * class name.
 */
public class ImageItem$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private ImageItem.ImageViewHolder target;

  @UiThread
  public ImageItem$ImageViewHolder_ViewBinding(ImageItem.ImageViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    // selected keeps the plain View type, so any view class is accepted for it.
    target.selected = Utils.findRequiredView(source, R.id.selected, "field 'selected'");
  }

  /**
   * CallSuper makes subclasses that override unbind call this one too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImageItem.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageSelect = null;
    target.selected = null;
  }
}
