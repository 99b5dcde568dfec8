/*
 * Wires TranslateActivity to its layout. The one-argument constructor uses the window's decor view
 * as the root. The main constructor finds each view by id, stores it on the activity and attaches
 * debounced click listeners that call translate and reportIssues. The two clickable views are also
 * kept in this binder, so unbind can remove their listeners after clearing the activity's fields.
 * A second unbind throws IllegalStateException.
 */
package com.tools.screenshot.localize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.tools.screenshot.R;

/**
 * Binds TranslateActivity's views and its two email buttons to the inflated layout.
 */
public class TranslateActivity_ViewBinding implements Unbinder {
  private TranslateActivity target;

  /**
   * Kept apart from target.buttonTranslate, because unbind nulls that field before it detaches
   * this view's listener.
   */
  private View translateView;

  private View reportIssuesView;

  @UiThread
  public TranslateActivity_ViewBinding(TranslateActivity target) {
    // Looks up views across the whole window, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslateActivity_ViewBinding(final TranslateActivity target, View source) {
    this.target = target;

    View view;
    target.labelVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'labelVersion'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The message names both the field and the method, so a missing id reports both bindings that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.translate, "field 'buttonTranslate' and method 'translate'");
    // castView throws if the view found is not a FloatingActionButton.
    target.buttonTranslate = Utils.castView(view, R.id.translate, "field 'buttonTranslate'", FloatingActionButton.class);
    translateView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished,
    // so a quick double tap calls translate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the activity through target until unbind removes it.
        target.translate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_issues, "field 'buttonReportIssues' and method 'reportIssues'");
    target.buttonReportIssues = Utils.castView(view, R.id.report_issues, "field 'buttonReportIssues'", FloatingActionButton.class);
    reportIssuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportIssues(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.floatingActionsMenu = Utils.findRequiredViewAsType(source, R.id.multiple_actions_left, "field 'floatingActionsMenu'", FloatingActionsMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelVersion = null;
    target.collapsingToolbarLayout = null;
    target.buttonTranslate = null;
    target.buttonReportIssues = null;
    target.recyclerView = null;
    target.floatingActionsMenu = null;

    // Removes the listeners, which hold the activity, before the binder drops its view references.
    translateView.setOnClickListener(null);
    translateView = null;
    reportIssuesView.setOnClickListener(null);
    reportIssuesView = null;
  }
}
