/*
 * Binds the activity's single RecyclerView from the window decor view and fails fast if
 * recycler_view is missing or is not a RecyclerView. The view can be unbound once; a second
 * unbind() throws because the target is already null.
 */
package com.tools.screenshot.ui.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds OtherAppsActivity's list.
 */
public class OtherAppsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind().
   */
  private OtherAppsActivity target;

  @UiThread
  public OtherAppsActivity_ViewBinding(OtherAppsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherAppsActivity_ViewBinding(OtherAppsActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAppsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
