/*
 * Ties the dialog's view fields to views inside a given root. The constructor looks up each id
 * under source and assigns the view to the target. unbind sets each of those fields back to null.
 * The binder holds the target until unbind, which may run only once; a second call throws
 * IllegalStateException.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds TaskExecutorDialog's views from dialog_task_executor. unbind() clears them.
 */
public class TaskExecutorDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect a repeated call.
   */
  private TaskExecutorDialog target;

  @UiThread
  public TaskExecutorDialog_ViewBinding(TaskExecutorDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type.
    target.containerImage = Utils.findRequiredView(source, R.id.container_image, "field 'containerImage'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", Button.class);
    // containerImage, viewProgress and viewPlayArrow are plain Views, so only their presence is
    // checked, not their type.
    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    target.viewGroupFailed = Utils.findRequiredViewAsType(source, R.id.view_failed, "field 'viewGroupFailed'", ViewGroup.class);
    target.viewGroupSuccess = Utils.findRequiredViewAsType(source, R.id.view_success, "field 'viewGroupSuccess'", ViewGroup.class);
    target.iconResult = Utils.findRequiredViewAsType(source, R.id.icon_result, "field 'iconResult'", ImageView.class);
    target.viewPlayArrow = Utils.findRequiredView(source, R.id.play_arrow, "field 'viewPlayArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskExecutorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which is what makes a second unbind throw.
    this.target = null;

    // After this, the dialog no longer holds references to the bound views.
    target.containerImage = null;
    target.image = null;
    target.share = null;
    target.viewProgress = null;
    target.viewGroupFailed = null;
    target.viewGroupSuccess = null;
    target.iconResult = null;
    target.viewPlayArrow = null;
  }
}
