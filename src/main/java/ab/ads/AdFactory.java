package ab.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Factory class is used to create {@link GenericNativeAd} and banner instances.
 */
public final class AdFactory {

    private final Context appContext;

    public AdFactory(Context context) {
        // Keeps the application context so created ads do not hold a reference to an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Returns a native ad that loads the Facebook ad first and falls back to the Flurry ad if that fails.
     *
     * @param facebookPlacementId Placement id of the Facebook native ad
     * @param flurryAdSpace       AdSpace name of the Flurry native ad
     * @return native ad instance
     */
    public final GenericNativeAd createNativeAd(String facebookPlacementId, String flurryAdSpace) {
        FacebookNativeAd facebookAd = new FacebookNativeAd(appContext, facebookPlacementId);
        FlurryNativeAd flurryAd = new FlurryNativeAd(appContext, flurryAdSpace);
        // Facebook loads first. Flurry loads only after Facebook reports a failure.
        return new FallbackNativeAd(facebookAd, flurryAd);
    }

    public final AdView createBannerAd(String adUnitId) {
        AdView adView = new AdView(appContext);
        // SMART_BANNER sizes the banner to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adUnitId);
        return adView;
    }
}
