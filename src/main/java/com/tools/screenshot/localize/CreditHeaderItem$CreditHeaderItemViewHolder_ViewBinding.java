/*
 * Finds R.id.header under the given root and stores it as the header holder's textView. unbind
 * clears that field and drops the holder. Only one unbind is allowed.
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
 * Binds the credit header's text view.
 */
public class CreditHeaderItem$CreditHeaderItemViewHolder_ViewBinding implements Unbinder {
  private CreditHeaderItem.CreditHeaderItemViewHolder target;

  @UiThread
  public CreditHeaderItem$CreditHeaderItemViewHolder_ViewBinding(CreditHeaderItem.CreditHeaderItemViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated header lacks R.id.header or if that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.header, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditHeaderItem.CreditHeaderItemViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
