/*
 * Finds the status text and buy button under a root view and routes taps on the buy button to
 * BillingActivity.buy(). unbind nulls both fields, removes the click listener and can run only
 * once.
 */
package com.tools.screenshot.ui.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds BillingActivity's status text and buy button.
 */
public class BillingActivity_ViewBinding implements Unbinder {
  private BillingActivity target;

  /**
   * Kept apart from target.buy so unbind can still reach the view after the activity's fields are
   * cleared.
   */
  private View buyView;

  @UiThread
  public BillingActivity_ViewBinding(BillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingActivity_ViewBinding(final BillingActivity target, View source) {
    this.target = target;

    View view;
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'buy'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", Button.class);
    buyView = view;
    // Debounced, so a quick double tap reaches buy() only once.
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
    BillingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.buy = null;

    // The listener keeps a reference to the activity, so it is removed here to drop that link.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
