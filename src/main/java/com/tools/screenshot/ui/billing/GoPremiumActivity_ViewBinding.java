/*
 * Finds the pager and the buy view under a root view and sends debounced taps on buy to
 * GoPremiumActivity.buy(). unbind nulls the pager, unhooks the listener and throws if run twice.
 */
package com.tools.screenshot.ui.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds GoPremiumActivity's slide pager and its buy button.
 */
public class GoPremiumActivity_ViewBinding implements Unbinder {
  private GoPremiumActivity target;

  /**
   * The activity has no field for the button, so this is the only reference unbind can use to
   * remove the listener.
   */
  private View buyView;

  @UiThread
  public GoPremiumActivity_ViewBinding(GoPremiumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoPremiumActivity_ViewBinding(final GoPremiumActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The message names only the method, since this view feeds no field.
    view = Utils.findRequiredView(source, R.id.buy, "method 'buy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoPremiumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
