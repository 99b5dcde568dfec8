/*
 * Wraps a Flurry FlurryAdNative. Its fetch, click and error callbacks feed the AbstractAdapter
 * hooks, impressions go straight to the listener, and the fullscreen, expand and exit callbacks do
 * nothing. render copies named assets into the provider's views, then sets the root view as the
 * tracking view, which unregisterView removes. render reads nativeViewProvider, so the provider
 * must be set first.
 */
package ab.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.util.Locale;

import timber.log.Timber;

public class FlurryNativeAd extends AbstractAdapter {

    private final FlurryAdNative nativeAd;

    public FlurryNativeAd(Context context, String adSpace) {
        nativeAd = new FlurryAdNative(context, adSpace);
        nativeAd.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative flurryAdNative) {
                FlurryNativeAd.super.onAdLoaded();
            }

            @Override
            public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onAppExit(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onClicked(FlurryAdNative flurryAdNative) {
                FlurryNativeAd.super.onAdClicked();
            }

            @Override
            public void onImpressionLogged(FlurryAdNative flurryAdNative) {
                if (listener != null) {
                    listener.onAdImpressionLogged();
                }
            }

            @Override
            public void onExpanded(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onCollapsed(FlurryAdNative flurryAdNative) {
            }

            @Override
            public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType type, int code) {
                // For example, error code 3 gives "type=<type> code=3", and onAdError logs it and
                // passes it to onAdLoadFailed.
                String message = String.format(Locale.ENGLISH, "type=%s code=%d", type, code);
                FlurryNativeAd.super.onAdError(message);
            }
        });
    }

    @Override
    public void render() {
        FlurryAdNativeAsset choiceIcon = nativeAd.getAsset("secHqBrandingLogo");
        loadAsset(choiceIcon, nativeViewProvider.getAdChoicesIconView());

        // The icon tries secImage first and falls back to secHqImage. The cover image below uses
        // the opposite order.
        loadAssetWithFallback("secImage", "secHqImage", nativeViewProvider.getIconView());
        loadAsset(nativeAd.getAsset("headline"), nativeViewProvider.getTitleView());
        loadAsset(nativeAd.getAsset("summary"), nativeViewProvider.getSubtitleView());
        loadAsset(nativeAd.getAsset("callToAction"), nativeViewProvider.getCallToActionView());
        loadAsset(nativeAd.getAsset("source"), nativeViewProvider.getSocialContextView());

        // A video ad loads its videoUrl asset into the view found by videoId, looked up as a plain
        // View, and leaves the cover image view untouched. Other ads fill the cover image instead.
        if (nativeAd.isVideoAd()) {
            FlurryAdNativeAsset videoUrl = nativeAd.getAsset("videoUrl");
            loadAsset(videoUrl, nativeViewProvider.findViewOfType(nativeViewProvider.videoId, View.class));
        } else {
            loadAssetWithFallback("secHqImage", "secImage", nativeViewProvider.getCoverImageView());
        }
        // The tracking view is set only after all the assets have been placed.
        nativeAd.setTrackingView(nativeViewProvider.view);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        nativeAd.fetchAd();
    }

    @Override
    public void unregisterView() {
        nativeAd.removeTrackingView();
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }

    /**
     * Returns true when both the asset and the view exist. It does not report whether the SDK's
     * own load into the view succeeded. If either is missing, it logs the asset name, or null, and
     * the view.
     */
    private static boolean loadAsset(FlurryAdNativeAsset asset, View into) {
        boolean success = false;
        if (asset != null && into != null) {
            asset.loadAssetIntoView(into);
            success = true;
        } else {
            Timber.d("failed to load asset=%s into view=%s", asset != null ? asset.getName() : null, into);
        }
        return success;
    }

    /**
     * The fallback asset is tried only when the first asset or the view is missing. Both attempts
     * use the same view, so a null imageView makes both attempts fail and logs twice.
     */
    private void loadAssetWithFallback(String assetName, String fallbackAssetName, ImageView imageView) {
        if (!loadAsset(nativeAd.getAsset(assetName), imageView)) {
            loadAsset(nativeAd.getAsset(fallbackAssetName), imageView);
        }
    }
}
