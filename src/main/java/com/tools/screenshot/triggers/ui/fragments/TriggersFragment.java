/*
 * Builds and runs the screen where the user turns each screenshot trigger on or off and starts or
 * stops the screenshot service. onCreateView binds the layout and injects the presenter's
 * dependencies. It then sets up each expansion panel from stored preferences: the overlay,
 * notification and shake panels are set up only when the presenter reports a rooted device, and a
 * message explaining the missing triggers is inserted otherwise. Clicks, seek bar drags and switch
 * changes write preferences through the presenter and log each change to analytics. Service state
 * arrives both through the TriggersView callbacks and through event bus events received between
 * onActivityCreated and onDestroy, and both paths update the toggle button.
 */
package com.tools.screenshot.triggers.ui.fragments;

import ab.ads.GenericNativeAd;
import ab.ads.GoogleAdUtils;
import ab.ads.NativeViewProvider;
import ab.utils.FragmentUtils;
import ab.utils.ViewUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.triggers.DaggerTriggersComponent;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.ui.views.OnOverlayClickRadioGroup;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup;
import com.tools.screenshot.triggers.ui.views.ShakeForceSpinner;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.EventBusUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.widgets.IExpansionPanel;

import hugo.weaving.DebugLog;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class TriggersFragment extends Fragment implements SeekBar.OnSeekBarChangeListener,
        TriggersView, CompoundButton.OnCheckedChangeListener {

    /**
     * Created together with the fragment, so it exists before onCreateView, but the dependencies
     * read there, such as sharedPreferences, screenshotManager and analytics, are filled in only
     * by component.inject in onCreateView.
     */
    final TriggersFragmentPresenter presenter = new TriggersFragmentPresenter(this);
    /**
     * Null until loadNativeExpressAd runs, which is why onPause, onResume and onDestroy check it
     * before forwarding the lifecycle call.
     */
    @Nullable
    private NativeExpressAdView adView;
    /**
     * Set by render and taken back out of the container by removeNativeAd.
     */
    private View nativeAdView;

    /**
     * Bound by ButterKnife.bind in onCreateView; the fields for the rooted-only panels still bind
     * even though those views are removed from the layout on a non-rooted device.
     */
    @BindView(R.id.sb_size) SeekBar seekBarOverlaySize;
    @BindView(R.id.sb_opacity) SeekBar seekBarOverlayOpacity;
    @BindView(R.id.iv_overlay) ImageView imageViewOverlay;
    @BindView(R.id.buttons_combo) IExpansionPanel panelButtonsCombo;
    @BindView(R.id.overlay_button) IExpansionPanel panelOverlayButton;
    @BindView(R.id.switch_hide_notification_icon) SwitchCompat switchHideNotificationIcon;
    @BindView(R.id.btn_service_toggle) Button serviceToggleButton;
    @BindView(R.id.main_container) ViewGroup containerMain;
    @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.spinner_shake_force) ShakeForceSpinner spinnerShakeForce;
    @BindView(R.id.on_shake) OnShakeRadioGroup onShakeRadioGroup;
    @BindView(R.id.radio_group_on_overlay_click) OnOverlayClickRadioGroup overlayClickRadioGroup;

    /**
     * Stays null unless the missing triggers message is shown, that is, on a non-rooted device
     * where the user has not chosen to hide it.
     */
    private View missingTriggersView;

    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_triggers, container, false);
        // Binding must come first, because every @BindView field used below and the @OnClick
        // handler for the service toggle are set up only by this call.
        ButterKnife.bind(this, v);

        TriggersComponent component = DaggerTriggersComponent.builder()
                .applicationModule(new ApplicationModule(getActivity().getApplicationContext()))
                .build();
        // Injection must come before every presenter access below; the preference created next
        // reads presenter.sharedPreferences, which this call supplies.
        component.inject(presenter);

        // Defaults to false, so the missing triggers message keeps showing until the user confirms
        // the dont-show-again dialog.
        presenter.dontShowMissingTriggersPreference =
                new BoolPreference(presenter.sharedPreferences, "dont_show_triggers_message_pref", false);
        // The manager is given this fragment, and activity results delivered to this fragment are
        // passed back to it in onActivityResult; the presenter is registered as the manager's
        // listener.
        presenter.screenshotManager.withFragment(this);
        presenter.screenshotManager.setListener(presenter);
        // The injected native ad may be null, and every use of it in this class is guarded the
        // same way.
        if (presenter.nativeAd != null) {
            // The listener wraps the presenter, so the ad's load outcome is handed to the
            // presenter.
            presenter.nativeAd.setListener(new TriggersFragmentPresenterAdListener(presenter));
        }

        // The shake force spinner is always initialised, while the two radio groups are set up
        // only when the presenter's canRecord flag is set and are removed from the layout
        // otherwise.
        spinnerShakeForce.init(component);
        if (presenter.canRecord) {
            onShakeRadioGroup.init(component);
            overlayClickRadioGroup.init(component);
        } else {
            ViewUtils.removeView(onShakeRadioGroup);
            ViewUtils.removeView(overlayClickRadioGroup);
        }

        // Sets the toggle's text and color from the current service state before any service event
        // arrives.
        updateServiceToggleButton(presenter.isServiceRunning());

        // Buttons Combo Panel
        final IExpansionPanel buttonsComboPanel = (IExpansionPanel) v.findViewById(R.id.buttons_combo);

        // This panel is configured on every device, rooted or not.
        buttonsComboPanel.setTitle(getString(R.string.buttons_combo));

        boolean buttonsComboEnabled = presenter.isButtonsComboEnabled();
        updatePanelState(buttonsComboEnabled, buttonsComboPanel);

        buttonsComboPanel.setNegativeButton(
                getString(R.string.watch_video_tutorial),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tutorial for this panel is opened through the presenter, while the
                        // other panels open their tutorial pages inline and log a content view
                        // themselves.
                        TriggersFragmentPresenter.openTutorialVideo(view.getContext());
                    }
                }
        );

        // Matches the label updatePanelState has just set: with the trigger on, the button reads
        // turn off.
        String buttonsComboBtnLabel = buttonsComboEnabled ? getString(R.string.turn_off) : getString(R.string.turn_on);
        buttonsComboPanel.setPositiveButton(
                buttonsComboBtnLabel,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the stored flag and logs the new value. It then reads the state
                        // back through isButtonsComboEnabled, so the subtitle and label follow
                        // what the presenter reports rather than the raw preference.
                        presenter.buttonsComboPreference.set(!presenter.buttonsComboPreference.get());
                        presenter.analytics.logSettingChanged("buttons_combo_trigger",
                                String.valueOf(presenter.buttonsComboPreference.get()));
                        boolean isButtonsComboEnabled = presenter.isButtonsComboEnabled();
                        updatePanelState(isButtonsComboEnabled, buttonsComboPanel);
                        buttonsComboPanel.collapse();
                    }
                }
        );

        ((TextView) v.findViewById(R.id.trigger_steps))
                .setText(String.format(Locale.getDefault(),
                        "%s\n\n%s\n\n%s",
                        getString(R.string.press_and_hold_power_and_volume_down),
                        getString(R.string.if_that_does_not_work),
                        getString(R.string.press_and_hold_power_and_home))
                );

        // The overlay, notification and shake triggers are configured only on a rooted device;
        // otherwise their panels are removed in the else branch.
        if (presenter.isRooted) {
            // Overlay Panel
            panelOverlayButton.setTitle(getString(R.string.overlay_button));

            boolean overlayButtonEnabled = presenter.isOverlayButtonEnabled();
            updatePanelState(overlayButtonEnabled, panelOverlayButton);

            panelOverlayButton.setNegativeButton(getString(R.string.watch_video_tutorial),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the overlay trigger's tutorial page and records that the
                            // tutorial was viewed.
                            IntentUtils.viewWebPage(view.getContext(), "https://youtu.be/xvOHWvo49nE");
                            presenter.analytics.logContentView("video_tutorial", "overlay_button_trigger");
                        }
                    });

            String overlayBtnLabel = overlayButtonEnabled ? getString(R.string.turn_off) : getString(R.string.turn_on);
            panelOverlayButton.setPositiveButton(overlayBtnLabel,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Branches on the current state instead of flipping the preference
                            // blindly. The panel refresh goes through the presenter's view
                            // reference to onOverlayButtonTriggerEnabled or
                            // onOverlayButtonTriggerDisabled, which set the subtitle and label and
                            // collapse the panel.
                            if (presenter.isOverlayButtonEnabled()) {
                                presenter.overlayButtonPreference.set(false);
                                presenter.viewRef.get().onOverlayButtonTriggerDisabled();
                                presenter.analytics.logSettingChanged("overlay_button_trigger", "false");
                            } else {
                                presenter.overlayButtonPreference.set(true);
                                presenter.viewRef.get().onOverlayButtonTriggerEnabled();
                                presenter.analytics.logSettingChanged("overlay_button_trigger", "true");
                            }
                        }
                    });

            // The cast requires the preview's background to be a GradientDrawable; its fill is
            // tinted with the theme's primary color.
            GradientDrawable background = (GradientDrawable) imageViewOverlay.getBackground();
            background.setColor(UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary));

            // Overlay Size Seekbar
            seekBarOverlaySize.setProgress(presenter.overlayButtonSizePreference.get());
            // The listener is attached after the stored progress is applied, so restoring the
            // value writes no preference and logs nothing; onProgressChanged also ignores changes
            // not made by the user.
            seekBarOverlaySize.setOnSeekBarChangeListener(this);
            // The preview is sized in pixels that the presenter computes from the stored size
            // preference, the same path onProgressChanged takes after a drag.
            setOverlaySize(presenter.getOverlayButtonSizePx(getActivity()));

            // Overlay Opacity Seekbar
            seekBarOverlayOpacity.setProgress(presenter.overlayButtonOpacityPreference.get());
            seekBarOverlayOpacity.setOnSeekBarChangeListener(this);
            // The opacity preference supplies a float alpha for the preview, which
            // onProgressChanged also applies after each drag.
            setOverlayAlpha(presenter.overlayButtonOpacityPreference.getOpacity());

            // Notification Panel
            final IExpansionPanel notificationPanel = (IExpansionPanel) v.findViewById(R.id.notification);
            notificationPanel.setTitle(getString(R.string.notification));

            boolean notificationEnabled = presenter.isNotificationEnabled();
            updatePanelState(notificationEnabled, notificationPanel);

            notificationPanel.setNegativeButton(
                    getString(R.string.watch_video_tutorial),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.viewWebPage(view.getContext(), "https://youtu.be/WiNcAc5xbnc");
                            presenter.analytics.logContentView("video_tutorial", "notification_trigger");
                        }
                    }
            );

            String notificationBtnLabel = notificationEnabled ? getString(R.string.turn_off) : getString(R.string.turn_on);
            notificationPanel.setPositiveButton(notificationBtnLabel,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same toggle pattern as the buttons combo panel: flip, log the new
                            // value, read the state back through the presenter, refresh the panel
                            // and collapse it.
                            presenter.notificationPreference.set(!presenter.notificationPreference.get());
                            presenter.analytics.logSettingChanged("notifcation_trigger",
                                    String.valueOf(presenter.notificationPreference.get()));
                            boolean isNotificationEnabled = presenter.isNotificationEnabled();
                            updatePanelState(isNotificationEnabled, notificationPanel);
                            notificationPanel.collapse();
                        }
                    }
            );

            // Hide Notification Icon Switch
            switchHideNotificationIcon.setChecked(presenter.hideNotificationIconPreference.get());
            // Attached after setChecked, so restoring the stored value does not log a setting
            // change.
            switchHideNotificationIcon.setOnCheckedChangeListener(this);

            // Shake Panel
            final IExpansionPanel shakeDevicePanel = (IExpansionPanel) v.findViewById(R.id.shake_device);
            shakeDevicePanel.setTitle(getString(R.string.shake_device));

            boolean shakeEnabled = presenter.isShakeEnabled();
            updatePanelState(shakeEnabled, shakeDevicePanel);

            shakeDevicePanel.setNegativeButton(
                    getString(R.string.watch_video_tutorial),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.viewWebPage(view.getContext(), "https://youtu.be/GjGUE6bYUIM");
                            presenter.analytics.logContentView("video_tutorial", "shake_trigger");
                        }
                    }
            );

            String shakeBtnLabel = shakeEnabled ? getString(R.string.turn_off) : getString(R.string.turn_on);
            shakeDevicePanel.setPositiveButton(shakeBtnLabel,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Flips the shake flag and refreshes this panel from isShakeEnabled in
                            // the same way as the other toggles.
                            presenter.shakePreference.set(!presenter.shakePreference.get());
                            presenter.analytics.logSettingChanged("shake_trigger",
                                    String.valueOf(presenter.shakePreference.get()));
                            boolean isShakeEnabled = presenter.isShakeEnabled();
                            updatePanelState(isShakeEnabled, shakeDevicePanel);
                            shakeDevicePanel.collapse();
                        }
                    }
            );
        } else {
            // On a non-rooted device the three rooted-only panels are taken out of the layout and
            // none of the setup above runs for them.
            ViewUtils.removeView(v.findViewById(R.id.overlay_button));
            ViewUtils.removeView(v.findViewById(R.id.notification));
            ViewUtils.removeView(v.findViewById(R.id.shake_device));
        }

        // Missing Triggers message
        if (!presenter.isRooted && !presenter.dontShowMissingTriggersPreference.get()) {
            // Inflated without a parent and inserted into containerMain further down; it appears
            // only on a non-rooted device where the user has not opted out.
            missingTriggersView = View.inflate(getActivity(), R.layout.message_missing_triggers, null);

            ImageView close = (ImageView) missingTriggersView.findViewById(R.id.close);
            TextView action = (TextView) missingTriggersView.findViewById(R.id.action);
            TextView labelReason = (TextView) missingTriggersView.findViewById(R.id.label_reason);

            // On Lollipop and later the message says the device is unsupported and offers only a
            // close action. On earlier versions it says the device is not rooted, offers a search
            // for rooting instructions and shows a separate close icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                labelReason.setText(R.string.unsupported_device);

                action.setText(R.string.string_close);
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeMissingTriggersMessage();
                    }
                });

                close.setVisibility(View.GONE);
            } else {
                labelReason.setText(R.string.device_not_rooted);

                // Sets the action's left margin to 16 dp in pixels, and on API 17 and later the
                // start margin too, since setMarginStart exists only from that level. The changed
                // params are assigned back so the view is laid out again.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) action.getLayoutParams();
                int margin = (int) SizeUtils.convertDpToPixel(16, missingTriggersView.getContext());
                layoutParams.leftMargin = margin;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParams.setMarginStart(margin);
                }

                action.setLayoutParams(layoutParams);
                action.setText(R.string.how_to_root);
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        // Builds the search query by appending the device manufacturer and model,
                        // joined by a plus sign, to the fixed prefix; Locale.ENGLISH keeps the
                        // formatting the same whatever the user's locale.
                        Uri uri = Uri.parse(String.format(Locale.ENGLISH, "%s%s+%s",
                                "https://www.google.com/#q=how+to+root+", Build.MANUFACTURER, Build.MODEL));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Resolves the intent first and starts it only when an exported activity
                        // can handle it; otherwise a snackbar reports that no suitable app was
                        // found instead of startActivity failing.
                        ActivityInfo info = intent.resolveActivityInfo(context.getPackageManager(), intent.getFlags());
                        if (info != null && info.exported) {
                            context.startActivity(intent);
                        } else {
                            presenter.viewRef.get().showNoAppFoundToViewWebPageMessage();
                        }
                    }
                });

                close.setVisibility(View.VISIBLE);
                int iconColor = ContextCompat.getColor(getActivity(), R.color.md_light_secondary);
                close.setImageDrawable(DrawableUtils.getColoredDrawable(getActivity(), R.drawable.ic_close_white_24dp, iconColor));
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeMissingTriggersMessage();
                    }
                });
            }

            // Wired in both API branches. The click only opens a confirmation:
            // DontShowMissingTriggersListener handles the yes choice, and no just dismisses the
            // dialog.
            missingTriggersView
                    .findViewById(R.id.dont_show_again)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = v.getContext();
                            new AlertDialog.Builder(context)
                                    .setMessage(String.format(Locale.getDefault(), "%s?",
                                            context.getString(R.string.dont_show_again)))
                                    .setPositiveButton(android.R.string.yes, new DontShowMissingTriggersListener(presenter))
                                    .setNegativeButton(android.R.string.no, null)
                                    .create()
                                    .show();
                            presenter.analytics.logContentView("dialog", "missing_triggers");
                        }
                    });

            // Inserted at child index 2 of the main container rather than at the top; ads added
            // later at index 0 push it down by one.
            containerMain.addView(missingTriggersView, 2);
        }

        Timber.d("triggers fragment view created");

        return v;
    }

    @DebugLog
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set here because the activity is available once onActivityCreated runs.
        getActivity().setTitle(R.string.triggers);

        if (presenter.nativeAd != null) {
            // Starts loading the injected native ad, whose listener was attached in onCreateView.
            presenter.nativeAd.loadAd();
        }

        // This registration is paired with the unregister in onDestroy. Service events
        // reach onScreenshotManagerEvent only while the fragment is registered.
        EventBusUtils.register(this);

        Timber.d("triggers fragment activity created");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is forwarded without filtering on requestCode; the screenshot
        // manager decides which results belong to it.
        presenter.screenshotManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results must go to the permission helper. Otherwise startService() never runs once the
        // storage permissions are granted.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.btn_service_toggle)
    public void toggleService() {
        // Acts on the running state queried from the presenter. Stopping happens at once, while
        // starting first goes through the storage permission request.
        if (presenter.isServiceRunning()) {
            presenter.screenshotManager.stop();
            presenter.analytics.logStopScreenshotService("triggers");
        } else {
            // The permission helper calls startService() only if both storage permissions are held
            // or get granted. Otherwise the service is not started.
            StoragePermissionHelper.requestStoragePermissions(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshotManagerEvent(ScreenshotManager.Event event) {
        // Only started and stopped events change the button; any other event type falls through
        // the switch with no effect. Events are delivered on the main thread, so the button can be
        // updated directly.
        switch (event.event) {
            case SERVICE_STARTED:
                updateServiceToggleButton(true);
                break;
            case SERVICE_STOPPED:
                updateServiceToggleButton(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases both ads and drops the event bus registration from onActivityCreated before
        // super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }

        EventBusUtils.unregister(this);

        if (presenter.nativeAd != null) {
            presenter.nativeAd.destroy();
        }

        super.onDestroy();
    }

    @SuppressLint("PrivateResource")
    private void updateServiceToggleButton(boolean isServiceRunning) {
        // Returns without change when the button field is not bound.
        if (serviceToggleButton == null) {
            return;
        }

        int text, color;
        // A running service shows the stop label on the accent color; a stopped one shows the
        // start label on the primary color.
        if (isServiceRunning) {
            text = R.string.stop_service;
            color = UIUtils.getThemeColor(getActivity(), R.attr.colorAccent);
        } else {
            text = R.string.start_service;
            color = UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary);
        }

        serviceToggleButton.setText(text);
        serviceToggleButton.setBackgroundColor(color);
    }

    /**
     * This must stay non-private, because StoragePermissionHelper calls it from outside this
     * class.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    final void startService() {
        // Starts the service and logs the start with the triggers source. Success or failure is
        // not known here; the manager reports it to the presenter held as its listener.
        presenter.screenshotManager.start();
        presenter.analytics.logStartScreenshotService("triggers");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are saved, so programmatic setProgress calls do nothing here. The seek
        // bar's id picks which preference changes, and the preview is resized or faded at once.
        if (fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_size:
                    presenter.overlayButtonSizePreference.set(seekBar.getProgress());
                    presenter.analytics.logSettingChanged("overlay_button_size_percentage",
                            String.valueOf(seekBar.getProgress()));
                    setOverlaySize(presenter.getOverlayButtonSizePx(seekBar.getContext()));
                    break;
                case R.id.sb_opacity:
                    presenter.overlayButtonOpacityPreference.set(seekBar.getProgress());
                    presenter.analytics.logSettingChanged("overlay_button_opacity_percentage",
                            String.valueOf(seekBar.getProgress()));
                    setOverlayAlpha(presenter.overlayButtonOpacityPreference.getOpacity());
                    break;
            }
        }
    }

    /**
     * Writes the same pixel value into width and height so the preview stays square, then assigns
     * the params back so the change takes effect. For example, a size of 120 gives a 120 by 120 px
     * preview.
     */
    private void setOverlaySize(int size) {
        ViewGroup.LayoutParams imageViewParams = imageViewOverlay.getLayoutParams();
        imageViewParams.width = size;
        imageViewParams.height = size;

        imageViewOverlay.setLayoutParams(imageViewParams);
    }

    /**
     * View alpha runs from 0, fully transparent, to 1, fully opaque, so the value from getOpacity
     * is expected in that range.
     */
    private void setOverlayAlpha(float alpha) {
        imageViewOverlay.setAlpha(alpha);
    }

    /**
     * Keeps the subtitle and the positive button label in step: enabled gives on with turn off,
     * and disabled gives off with turn on.
     */
    final void updatePanelState(boolean isEnabled, IExpansionPanel panel) {
        String subTitle = isEnabled ? getString(R.string.on) : getString(R.string.off);
        panel.setSubTitle(subTitle);

        String buttonLabel = isEnabled ? getString(R.string.turn_off) : getString(R.string.turn_on);
        panel.setPositiveButtonLabel(buttonLabel);
    }

    /**
     * Touch start and stop need no handling, because each progress change is saved as it happens.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onOverlayButtonTriggerEnabled() {
        // Reached through the presenter's view reference from the overlay panel's click listener;
        // refreshes the panel and collapses it.
        updatePanelState(true, panelOverlayButton);
        panelOverlayButton.collapse();
    }

    @Override
    public void onOverlayButtonTriggerDisabled() {
        updatePanelState(false, panelOverlayButton);
        panelOverlayButton.collapse();
    }

    @Override
    public void onScreenshotServiceStarted() {
        // Each service callback returns early when the fragment is not attached, because getString
        // and the snackbar need an attached fragment.
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        updateServiceToggleButton(true);

        // On a non-rooted device the buttons combo panel is the only trigger panel left in the
        // layout, so it is expanded after a successful start.
        if (!presenter.isRooted) {
            panelButtonsCombo.expand();
        }

        // The snackbar call is wrapped so that any exception from showing it is logged rather than
        // thrown; the stop callbacks below show theirs without this wrapping.
        try {
            Snackbar.make(coordinatorLayout, getString(R.string.service_started_successfully), Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onScreenshotServiceStartFailed() {
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        try {
            Snackbar.make(coordinatorLayout, getString(R.string.plz_try_again), Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onScreenshotServiceStopped() {
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        updateServiceToggleButton(false);

        Snackbar.make(coordinatorLayout, getString(R.string.service_stopped_successfully), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onScreenshotServiceStopFailed() {
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        Snackbar.make(coordinatorLayout, getString(R.string.plz_try_again), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the hide-notification-icon switch is handled and other ids are ignored; each branch
        // stores the new checked state and logs it as text.
        switch (buttonView.getId()) {
            case R.id.switch_hide_notification_icon:
                if (isChecked) {
                    presenter.hideNotificationIconPreference.set(true);
                    presenter.analytics.logSettingChanged("hide_notification_trigger_icon", "true");
                } else {
                    presenter.hideNotificationIconPreference.set(false);
                    presenter.analytics.logSettingChanged("hide_notification_trigger_icon", "false");
                }
                break;
        }
    }

    @Override
    public void removeMissingTriggersMessage() {
        // Called by both the close action and the close icon of the missing triggers message.
        ViewUtils.removeView(missingTriggersView);
    }

    @Override
    public void showNoAppFoundToViewWebPageMessage() {
        // Shown by the how-to-root action when no exported activity can open the search page.
        Snackbar.make(coordinatorLayout, R.string.no_suitable_app_found, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void render(@NonNull GenericNativeAd nativeAd) {
        // Returns early when detached, because inflating and adding the ad view need the activity.
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        // Inflated without a parent. Padding is 16 dp on the left, top and right and half that at
        // the bottom, using integer division, so 42 px becomes 21.
        nativeAdView = View.inflate(getActivity(), R.layout.native_ad_triggers, null);

        int padding = (int) SizeUtils.convertDpToPixel(16f, getActivity());
        nativeAdView.setPadding(padding, padding, padding, padding / 2);

        // Index 0 places the ad at the top of the main container, above the other panels.
        ViewUtils.addView(containerMain, nativeAdView, 0);

        // Tells the ad which child views of the inflated layout hold each ad part before render
        // fills them.
        nativeAd.setNativeViewProvider(new NativeViewProvider()
                        .withView(nativeAdView)
                        .withIconId(R.id.native_ad_icon)
                        .withTitleId(R.id.native_ad_title)
                        .withSocialContextId(R.id.native_ad_social_context)
                        .withSubtitleId(R.id.native_ad_subtitle)
                        .withAdChoicesId(R.id.native_ad_choices_icon)
                        .withCallToActionId(R.id.native_ad_call_to_action)
                        .withVideoId(R.id.native_ad_video)
                        .withCoverImageId(R.id.native_ad_cover)
                        .withMediaViewId(R.id.media_view)
        );

        nativeAd.render();
    }

    @Override
    public void removeNativeAd() {
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        // Takes the native ad view back out of the container, but only while the fragment is
        // attached.
        ViewUtils.removeView(nativeAdView);
    }

    @Override
    public void loadNativeExpressAd() {
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        // Builds a full-width, 100 dp tall ad view. It is added at the top of the container only
        // after the ad loads and only if the fragment is still attached, and it is removed again
        // when the ad is closed.
        adView = new NativeExpressAdView(getActivity());
        adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 100));
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (FragmentUtils.isAttached(TriggersFragment.this)) {
                    ViewUtils.addView(containerMain, adView, 0);
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                if (FragmentUtils.isAttached(TriggersFragment.this)) {
                    ViewUtils.removeView(adView);
                }
            }
        });

        // The request comes from the shared builder in GoogleAdUtils.
        adView.loadAd(
                GoogleAdUtils.createAdRequestBuilder()
                        .build()
        );
    }

    @Override
    public void onPause() {
        // The ad view follows the fragment's lifecycle: paused before super.onPause and resumed
        // after super.onResume.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }
}
