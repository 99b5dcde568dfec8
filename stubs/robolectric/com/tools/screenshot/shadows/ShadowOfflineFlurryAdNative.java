// Stands in for Flurry's native ad, whose ad module doesn't start reliably under Robolectric and
// would go to Flurry's servers: fetching sends no request and reports a fetch error, so no ad
// arrives.
package com.tools.screenshot.shadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "com.flurry.android.ads.FlurryAdNative", isInAndroidSdk = false)
public class ShadowOfflineFlurryAdNative {

    @RealObject private FlurryAdNative realAd;
    private FlurryAdNativeListener listener;

    @Implementation
    protected void __constructor__(Context context, String adSpace) {
    }

    @Implementation
    protected void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(realAd, FlurryAdErrorType.FETCH, 0);
            }
        });
    }

    @Implementation
    protected void destroy() {
    }
}
