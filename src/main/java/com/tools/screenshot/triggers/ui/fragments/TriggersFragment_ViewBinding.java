/*
 * Connects TriggersFragment's view fields to the widgets of an inflated layout and wires the
 * service toggle button, using ButterKnife helpers. The constructor looks up each widget by id and
 * casts it to the field's type. unbind later nulls the same fields and detaches the click
 * listener, so the fragment holds no widgets once its layout is gone. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.tools.screenshot.triggers.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.ui.views.OnOverlayClickRadioGroup;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup;
import com.tools.screenshot.triggers.ui.views.ShakeForceSpinner;
import com.tools.screenshot.widgets.IExpansionPanel;

public class TriggersFragment_ViewBinding implements Unbinder {
  private TriggersFragment target;

  /**
   * Kept only so that unbind can detach the click listener set in the constructor.
   */
  private View serviceToggleView;

  @UiThread
  public TriggersFragment_ViewBinding(final TriggersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the widget is not a
    // Button. The quoted descriptions name the field in the error message.
    target.serviceToggleButton = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_service_toggle, "field 'serviceToggleButton' and method 'toggleService'"), R.id.btn_service_toggle, "field 'serviceToggleButton'", Button.class);
    serviceToggleView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls toggleService only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleService();
      }
    });
    // Each required lookup throws if the layout lacks the id or holds a different widget type, so
    // any layout change must keep these ids and types.
    target.panelButtonsCombo = Utils.findRequiredViewAsType(source, R.id.buttons_combo, "field 'panelButtonsCombo'", IExpansionPanel.class);
    target.panelOverlayButton = Utils.findRequiredViewAsType(source, R.id.overlay_button, "field 'panelOverlayButton'", IExpansionPanel.class);
    target.switchHideNotificationIcon = Utils.findRequiredViewAsType(source, R.id.switch_hide_notification_icon, "field 'switchHideNotificationIcon'", SwitchCompat.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.seekBarOverlaySize = Utils.findRequiredViewAsType(source, R.id.sb_size, "field 'seekBarOverlaySize'", SeekBar.class);
    target.seekBarOverlayOpacity = Utils.findRequiredViewAsType(source, R.id.sb_opacity, "field 'seekBarOverlayOpacity'", SeekBar.class);
    target.imageViewOverlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'imageViewOverlay'", ImageView.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'containerMain'", ViewGroup.class);
    target.onShakeRadioGroup = Utils.findRequiredViewAsType(source, R.id.on_shake, "field 'onShakeRadioGroup'", OnShakeRadioGroup.class);
    target.overlayClickRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_on_overlay_click, "field 'overlayClickRadioGroup'", OnOverlayClickRadioGroup.class);
    target.spinnerShakeForce = Utils.findRequiredViewAsType(source, R.id.spinner_shake_force, "field 'spinnerShakeForce'", ShakeForceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TriggersFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceToggleButton = null;
    target.panelButtonsCombo = null;
    target.panelOverlayButton = null;
    target.switchHideNotificationIcon = null;
    target.coordinatorLayout = null;
    target.seekBarOverlaySize = null;
    target.seekBarOverlayOpacity = null;
    target.imageViewOverlay = null;
    target.containerMain = null;
    target.onShakeRadioGroup = null;
    target.overlayClickRadioGroup = null;
    target.spinnerShakeForce = null;

    // Detaching the listener releases its anonymous class, which captured the fragment as target.
    serviceToggleView.setOnClickListener(null);
    serviceToggleView = null;
  }
}
