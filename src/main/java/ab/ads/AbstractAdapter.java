/*
 * Shared state and callback plumbing for the native ad adapters. Subclasses call loadAd through
 * super to mark the ad as loading, then report the SDK outcome through onAdLoaded, onAdError or
 * onAdClicked, which update the flags and forward the event to the listener when one is set. The
 * listener and the view provider live here, and subclasses and their nested callbacks read them
 * directly.
 */
package ab.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

public abstract class AbstractAdapter implements GenericNativeAd {

    @Nullable NativeAdListener listener;
    private boolean adLoaded;
    private boolean adClicked;
    private boolean adLoading;
    protected NativeViewProvider nativeViewProvider;

    @Override
    public void setListener(@NonNull NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isAdClicked() {
        return adClicked;
    }

    @Override
    public boolean isAdLoaded() {
        return adLoaded;
    }

    @Override
    public boolean isAdLoading() {
        return adLoading;
    }

    @Override
    public void loadAd() {
        // Only sets the flag, so an override must call super before it starts its SDK request.
        adLoading = true;
    }

    @Override
    public void setNativeViewProvider(NativeViewProvider nativeViewProvider) {
        this.nativeViewProvider = nativeViewProvider;
    }

    protected void onAdLoaded() {
        // Both flags change before the listener is told, so a listener that queries this ad
        // already sees it as loaded.
        adLoading = false;
        adLoaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    protected void onAdError(String cause) {
        Timber.e(cause);
        // A failure clears only the loading flag; adLoaded is not touched here.
        adLoading = false;
        if (listener != null) {
            listener.onAdLoadFailed(cause);
        }
    }

    protected void onAdClicked() {
        adClicked = true;
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
