/*
 * Events an adapter fires for load success or failure, for clicks, and for two separate impression
 * stages.
 */
package ab.ads;

import android.support.annotation.NonNull;

public interface NativeAdListener {

    void onAdLoaded();

    void onAdClicked();

    void onAdLoadFailed(@NonNull String cause);

    void onLoggingAdImpression();

    void onAdImpressionLogged();
}
