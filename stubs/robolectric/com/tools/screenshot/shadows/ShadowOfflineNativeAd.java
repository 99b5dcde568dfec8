// Stands in for the Facebook ad network, which a test machine has no access to: loading a native
// ad sends no request, and no ad arrives. Without it the SDK would try to reach its servers.
package com.tools.screenshot.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.facebook.ads.NativeAd", isInAndroidSdk = false)
public class ShadowOfflineNativeAd {

    @Implementation
    protected void loadAd() {
    }
}
