// Stands in for the Facebook ad network, which a test machine has no access to: loading a native
// ad sends no request, and the ad reports the network error the SDK gives when offline, so no ad
// arrives. Without it the SDK would try to reach its servers.
package com.tools.screenshot.shadows;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "com.facebook.ads.NativeAd", isInAndroidSdk = false)
public class ShadowOfflineNativeAd {

    @RealObject private NativeAd realAd;
    private AdListener listener;

    @Implementation
    protected void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(realAd, AdError.NETWORK_ERROR);
            }
        });
    }
}
