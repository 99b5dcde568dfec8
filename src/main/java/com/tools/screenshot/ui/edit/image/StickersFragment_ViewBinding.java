/*
 * Connects StickersFragment's fields to views in the inflated layout. It routes clicks on the
 * color, add and bold_container views to chooseColor, enterText and toggleBoldness. It keeps the
 * clicked views so that unbind can detach their listeners and null the fragment's fields, and
 * unbind may run only once.
 */
package com.tools.screenshot.ui.edit.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.xiaopo.flying.sticker.StickerView;

public class StickersFragment_ViewBinding implements Unbinder {
  private StickersFragment target;

  private View colorView;

  private View addView;

  private View boldContainerView;

  @UiThread
  public StickersFragment_ViewBinding(final StickersFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with a message naming the field, when the view is missing or has the
    // wrong type.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'imageView'", ImageView.class);
    target.bold = Utils.findRequiredViewAsType(source, R.id.bold, "field 'bold'", CheckBox.class);
    // The color view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.color, "field 'color' and method 'chooseColor'");
    target.color = Utils.castView(view, R.id.color, "field 'color'", ImageView.class);
    colorView = view;
    // The debouncing listener ignores clicks that arrive before its reset runs, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'enterText'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterText();
      }
    });
    view = Utils.findRequiredView(source, R.id.bold_container, "method 'toggleBoldness'");
    boldContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBoldness();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StickersFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerView = null;
    target.imageView = null;
    target.bold = null;
    target.color = null;

    // The listeners are removed so the views no longer reach the fragment through the anonymous
    // classes.
    colorView.setOnClickListener(null);
    colorView = null;
    addView.setOnClickListener(null);
    addView = null;
    boldContainerView.setOnClickListener(null);
    boldContainerView = null;
  }
}
