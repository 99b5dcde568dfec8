/*
 * Common contract for native ad sources, so that FallbackNativeAd and other callers treat the
 * Facebook, Flurry and chained ads alike.
 */
package ab.ads;

import android.support.annotation.NonNull;

public interface GenericNativeAd {

    void setListener(@NonNull NativeAdListener listener);

    boolean isAdClicked();

    boolean isAdLoaded();

    boolean isAdLoading();

    void loadAd();

    void setNativeViewProvider(NativeViewProvider nativeViewProvider);

    void render();

    void unregisterView();

    void destroy();
}
