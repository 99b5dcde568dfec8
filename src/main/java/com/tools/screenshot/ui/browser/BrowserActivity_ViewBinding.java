/*
 * Looks up four views by id under a root view and stores them in BrowserActivity's fields; unbind
 * nulls them and throws on a second call. Each lookup is required, so a missing id or a view of
 * another type fails during construction, after the fields before it have already been set.
 */
package com.tools.screenshot.ui.browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds BrowserActivity's progress bar, url field, WebView and snackbar anchor to the inflated
 * layout.
 */
public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // The decor view root searches the whole window, so this constructor needs the content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.editTextUrl = Utils.findRequiredViewAsType(source, R.id.url, "field 'editTextUrl'", EditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind reaches the guard instead of clearing again.
    this.target = null;

    target.progressBar = null;
    target.editTextUrl = null;
    target.webView = null;
    target.coordinatorLayout = null;
  }
}
