/*
 * Floating trigger button that, when clicked, asks a listener for a screenshot or a recording, or
 * toggles a menu that offers both plus a native ad panel. attach shows the overlay only when the
 * button preference is on, and first replaces a clicked ad and requests a new one. createView
 * inflates the layout and stores the menu, ad panel and ad icon views that the ad callbacks and
 * click handlers later read. destroy releases the ad before the base overlay teardown. The icon's
 * color, size and opacity come from preferences and can be reapplied through the apply methods
 * once the view exists.
 */
package com.tools.screenshot.screenshot;

import ab.ads.AdFactory;
import ab.ads.GenericNativeAd;
import ab.ads.NativeAdListener;
import ab.ads.NativeViewProvider;
import ab.utils.ViewUtils;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import timber.log.Timber;

class TriggerOverlayManager extends AbstractOverlayManager {

    @Nullable
    private final AdFactory adFactory;
    private final AppSettings settings;
    private final OverlayButtonSizePreference sizePref;
    private final OverlayButtonOpacityPreference opacityPref;
    @Nullable
    Listener listener;
    final OverlayButtonPreference buttonPref;
    final OnOverlayClickPreference overlayClickPref;
    private ImageView menuIcon;
    View menuView;
    View nativeAdView;
    ImageView nativeAdIcon;
    @Nullable
    GenericNativeAd nativeAd;
    /**
     * When false, every overlay click takes a screenshot and the click preference is ignored; in
     * this code it is set only in the constructor.
     */
    private boolean canRecord;
    /**
     * Ad panel visibility saved when the menu is hidden and restored when it is shown; it starts
     * as GONE, so the first showing keeps the panel closed.
     */
    private int savedNativeAdVisibility = View.GONE;

    TriggerOverlayManager(Service service, MiscNotificationFactory miscNotificationFactory, OverlayButtonPreference buttonPref, OverlayButtonOpacityPreference opacityPref, OverlayButtonSizePreference sizePref, OnOverlayClickPreference overlayClickPref, AppSettings settings, @Nullable AdFactory adFactory, boolean canRecord) {
        super(service, miscNotificationFactory);
        this.adFactory = adFactory;
        this.canRecord = canRecord;
        this.sizePref = sizePref;
        this.opacityPref = opacityPref;
        this.buttonPref = buttonPref;
        this.overlayClickPref = overlayClickPref;
        this.settings = settings;
    }

    @Override
    public void destroy() {
        // Releases the ad before the base overlay teardown, so a later attach starts with a new
        // ad.
        destroyNativeAd();
        super.destroy();
    }

    @Override
    public void attach() {
        // When the button preference is off, nothing is attached and no ad is requested.
        boolean buttonVisible = buttonPref.get();

        if (buttonVisible) {
            // An ad the user already clicked is discarded, so a fresh one is requested below.
            if (nativeAd != null && nativeAd.isAdClicked()) {
                destroyNativeAd();
            }

            // Ads are requested only when a factory was supplied, and only while no ad is held, so
            // repeated attaches reuse an ad that is still loading or already loaded.
            if (nativeAd == null && adFactory != null) {
                nativeAd = adFactory.createNativeAd("YOUR_NATIVE_AD_PLACEMENT_ID",
                        ApplicationModule.AD_SPACE_OVERLAY_TRIGGER_MENU_ITEM);
                assert nativeAd != null;
                nativeAd.setListener(new NativeAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The load can finish before createView has run or after destroyNativeAd
                        // has cleared the ad, so the views and the ad are checked first.
                        if (menuView != null && nativeAdView != null && nativeAd != null) {
                            // The menu's ad icon becomes visible only once there is an ad to show.
                            nativeAdIcon.setVisibility(View.VISIBLE);
                            nativeAd.setNativeViewProvider(new NativeViewProvider()
                                    .withView(nativeAdView.findViewById(R.id.native_ad_container))
                                    .withIcon(nativeAdIcon)
                                    .withTitleId(R.id.native_ad_title)
                                    .withSubtitleId(R.id.native_ad_subtitle)
                                    .withAdChoicesId(R.id.native_ad_choices_icon)
                                    .withMediaViewId(R.id.media_view)
                                    .withCoverImageId(R.id.native_ad_cover)
                                    .withVideoId(R.id.native_ad_video)
                                    .withSocialContextId(R.id.native_ad_social_context)
                                    .withCallToActionId(R.id.native_ad_call_to_action));
                            nativeAd.render();
                            ViewGroup.LayoutParams params = nativeAdView.getLayoutParams();
                            // The ad panel is stretched to the full display width in pixels.
                            params.width = service.getResources().getDisplayMetrics().widthPixels;
                            nativeAdView.setLayoutParams(params);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        // After a click the icon and the panel are hidden; the next attach
                        // replaces the clicked ad.
                        menuView.findViewById(R.id.native_ad_icon).setVisibility(View.GONE);
                        nativeAdView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoggingAdImpression() {

                    }

                    @Override
                    public void onAdImpressionLogged() {

                    }

                    @Override
                    public void onAdLoadFailed(@NonNull String reason) {

                    }
                });
                nativeAd.loadAd();
            }

            super.attach();
        }
    }

    private void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Clearing the reference lets attach create a new ad and makes a late load callback
            // skip rendering.
            nativeAd = null;
        }
    }

    @NonNull
    @Override
    protected View createView(Context context) {
        View view = View.inflate(context, R.layout.view_overlay_menu_main, null);
        // menuIcon must be set before the apply methods run, or they only log an error.
        menuIcon = view.findViewById(R.id.icon_menu);

        applyIconColor();
        applyIconSize();
        applyIconOpacity();

        menuView = view.findViewById(R.id.menu);
        view.findViewById(R.id.record).setOnClickListener(recordClickListener);
        view.findViewById(R.id.screenshot).setOnClickListener(screenshotClickListener);
        view.findViewById(R.id.native_ad_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Toggles the ad panel: a visible panel is hidden, any other state makes it
                // visible.
                int visibility = nativeAdView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                nativeAdView.setVisibility(visibility);
            }
        });

        // The ad callbacks, the toggle handlers and setMenuVisible read these fields, so they stay
        // null until createView runs.
        nativeAdView = view.findViewById(R.id.native_ad);
        nativeAdIcon = menuView.findViewById(R.id.native_ad_icon);
        nativeAdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                int visibility = nativeAdView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                nativeAdView.setVisibility(visibility);
            }
        });

        return view;
    }

    private final View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onRecord();
            }
        }
    };
    private final View.OnClickListener screenshotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onScreenshot();
            }
        }
    };

    @Override
    protected void onViewClicked() {
        // With recording allowed, the stored click preference picks screenshot, recording or
        // toggling the menu, and any other value does nothing; without it, every click is a
        // screenshot.
        if (canRecord) {
            switch (overlayClickPref.get()) {
                case "SCREENSHOT":
                    if (listener != null) listener.onScreenshot();
                    break;
                case "RECORD":
                    if (listener != null) listener.onRecord();
                    break;
                case "ASK_ME":
                    // A visible menu is hidden; a gone or invisible menu is shown.
                    setMenuVisible(menuView.getVisibility() != View.VISIBLE);
                    break;
            }
        } else {
            if (listener != null) listener.onScreenshot();
        }
    }

    @NonNull
    @Override
    protected String keyPosX() {
        return "pref_x_pos_overlay_trigger";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "pref_y_pos_overlay_trigger";
    }

    /**
     * Receives the two actions the overlay can start; every call site checks for a null listener
     * first.
     */
    public interface Listener {
        void onScreenshot();

        void onRecord();
    }

    // Hiding the menu remembers the ad panel's visibility so showing it again restores it.
    final void setMenuVisible(boolean visible) {
        if (menuView != null) {
            if (visible) {
                menuView.setVisibility(View.VISIBLE);
                if (nativeAdView != null) {
                    nativeAdView.setVisibility(savedNativeAdVisibility);
                }
            } else {
                menuView.setVisibility(View.GONE);
                savedNativeAdVisibility = nativeAdView.getVisibility();
                if (nativeAdView != null) {
                    nativeAdView.setVisibility(View.GONE);
                }
            }
        }
    }

    final void applyIconColor() {
        if (menuIcon != null) {
            // The icon background follows the app's primary color setting.
            ViewUtils.setBackgroundColor(menuIcon, settings.primaryColor());
        } else {
            Timber.e("iconMenu is null");
        }
    }

    final void applyIconSize() {
        if (menuIcon != null) {
            // The cast requires the icon's parent to be a LinearLayout. Width and height both take
            // the converted size rounded to whole pixels, so the icon stays square; for example, a
            // conversion result of 95.6 gives 96 by 96.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuIcon.getLayoutParams();
            params.width = Math.round(SizeUtils.convertDpToPixel(sizePref.getInDp(), service));
            params.height = params.width;
            menuIcon.setLayoutParams(params);
        } else {
            Timber.e("iconMenu is null");
        }
    }

    final void applyIconOpacity() {
        if (menuIcon != null) {
            // The opacity preference is applied as the view's alpha.
            menuIcon.setAlpha(opacityPref.getOpacity());
        } else {
            Timber.e("iconMenu is null");
        }
    }

}
