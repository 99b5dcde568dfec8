/*
 * Chains two ads so that the second is requested only after the first fails to load. Load, click
 * and impression events from either child reach this object's own listener through
 * ForwardingListener. Only a failure of the second ad is reported as an error. render and
 * unregisterView act on whichever child has loaded, and they prefer the first.
 */
package ab.ads;

import android.support.annotation.NonNull;

import timber.log.Timber;

final class FallbackNativeAd extends AbstractAdapter {

    private final GenericNativeAd firstAd;
    private final GenericNativeAd secondAd;

    /**
     * Shared forwarding for both children; each anonymous subclass supplies only its own
     * onAdLoadFailed.
     */
    abstract class ForwardingListener implements NativeAdListener {

        @Override
        public void onAdLoaded() {
            FallbackNativeAd.super.onAdLoaded();
        }

        @Override
        public void onAdClicked() {
            FallbackNativeAd.super.onAdClicked();
        }

        @Override
        public void onLoggingAdImpression() {
            if (listener != null) {
                listener.onLoggingAdImpression();
            }
        }

        @Override
        public void onAdImpressionLogged() {
            if (listener != null) {
                listener.onAdImpressionLogged();
            }
        }
    }

    FallbackNativeAd(GenericNativeAd firstAd, GenericNativeAd secondAd) {
        this.firstAd = firstAd;
        this.firstAd.setListener(new ForwardingListener() {
            @Override
            public void onAdLoadFailed(@NonNull String cause) {
                // A failure of the first ad starts the second one instead of reporting an error,
                // so this adapter's isAdLoading stays true.
                secondAd.loadAd();
            }
        });

        this.secondAd = secondAd;
        this.secondAd.setListener(new ForwardingListener() {
            @Override
            public void onAdLoadFailed(@NonNull String cause) {
                FallbackNativeAd.super.onAdError(cause);
            }
        });
    }

    @Override
    public void setNativeViewProvider(NativeViewProvider nativeViewProvider) {
        // The provider is handed to both children and not stored here, because a child does the
        // rendering.
        firstAd.setNativeViewProvider(nativeViewProvider);
        secondAd.setNativeViewProvider(nativeViewProvider);
    }

    @Override
    public void loadAd() {
        // Marks this wrapper as loading and starts only the first ad; the second starts from the
        // failure callback.
        super.loadAd();
        firstAd.loadAd();
    }

    @Override
    public void render() {
        if (firstAd.isAdLoaded()) {
            firstAd.render();
        } else if (secondAd.isAdLoaded()) {
            secondAd.render();
        } else {
            Timber.d("neither of the ads were loaded");
        }
    }

    @Override
    public void unregisterView() {
        if (firstAd.isAdLoaded()) {
            firstAd.unregisterView();
        } else if (secondAd.isAdLoaded()) {
            secondAd.unregisterView();
        } else {
            Timber.d("neither of the ads were loaded");
        }
    }

    @Override
    public void destroy() {
        // Both children are destroyed, whichever of them loaded.
        firstAd.destroy();
        secondAd.destroy();
    }
}
