/*
 * Binds the image slider screen's views into ImageSliderActivity's fields and releases them.
 * Lookups start from the activity's window decor view unless another root is given, so the
 * one-argument form works only after setContentView. Every field is required, so a layout missing
 * any of them fails when the binding is built rather than at first use. unbind() nulls each field
 * and can run once per binding.
 */
package com.tools.screenshot.ui.slider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.viewer.views.EmptyListView;

/**
 * Binds ImageSliderActivity's views from activity_image_slider. unbind() clears them.
 */
public class ImageSliderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which checks it to detect a second call.
   */
  private ImageSliderActivity target;

  @UiThread
  public ImageSliderActivity_ViewBinding(ImageSliderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSliderActivity_ViewBinding(ImageSliderActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.loading = Utils.findRequiredView(source, R.id.view_loading, "field 'loading'");
    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.view_empty_list, "field 'emptyListView'", EmptyListView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewGroupBanner = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'viewGroupBanner'", ViewGroup.class);
    target.viewGroupRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'viewGroupRoot'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSliderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, so a field added to the constructor also needs a
    // line in this list.
    target.loading = null;
    target.emptyListView = null;
    target.viewPager = null;
    target.toolbar = null;
    target.viewGroupBanner = null;
    target.viewGroupRoot = null;
  }
}
