/*
 * Finds the language and contributor TextViews under a row's root view and stores them on the
 * credit holder. unbind clears both fields and drops the holder, and only one unbind is allowed.
 */
package com.tools.screenshot.localize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds a credit row's language and contributor labels.
 */
public class CreditItem$CreditItemViewHolder_ViewBinding implements Unbinder {
  private CreditItem.CreditItemViewHolder target;

  @UiThread
  public CreditItem$CreditItemViewHolder_ViewBinding(CreditItem.CreditItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not a TextView.
    target.labelLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'labelLanguage'", TextView.class);
    target.labelContributor = Utils.findRequiredViewAsType(source, R.id.contributor, "field 'labelContributor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditItem.CreditItemViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelLanguage = null;
    target.labelContributor = null;
  }
}
