/*
 * Connects the activity's bound fields and the add button's click to views found under a root
 * view, and undoes both in unbind. The one-argument constructor searches the window's decor view,
 * so it only works after setContentView; the two-argument one takes any root. A missing id or a
 * view of the wrong type throws while constructing, leaving the fields bound before it already
 * set. The add button's DebouncingOnClickListener forwards to target.add().
 */
package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.viewer.views.EmptyListView;

/**
 * Binds MergeItemsActivity's views and the add button from activity_merge_items. ButterKnife
 * falls back to it for the merge screens, which have no binding of their own.
 */
public class MergeItemsActivity_ViewBinding implements Unbinder {
  private MergeItemsActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View addView;

  @UiThread
  public MergeItemsActivity_ViewBinding(MergeItemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeItemsActivity_ViewBinding(final MergeItemsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.view_empty_list, "field 'emptyListView'", EmptyListView.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    // Remembered so unbind can reach the button after the fields are cleared.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeItemsActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.recyclerView = null;
    target.emptyListView = null;

    // Removing the listener drops its reference to the activity.
    addView.setOnClickListener(null);
    addView = null;
  }
}
