/*
 * Wraps a Facebook Audience Network NativeAd. The constructor routes the SDK's callbacks into the
 * AbstractAdapter hooks, and loadAd starts the request. render copies the ad's text and images
 * into whichever views the NativeViewProvider resolves, then registers the root view for
 * interaction. render reads nativeViewProvider, so setNativeViewProvider must be called before it.
 */
package ab.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class FacebookNativeAd extends AbstractAdapter {

    private final NativeAd nativeAd;

    public FacebookNativeAd(Context context, String placementId) {
        nativeAd = new NativeAd(context, placementId);
        // Load, error and click callbacks go through the inherited hooks, so the state flags
        // change before the listener hears of the event.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Locale.ENGLISH keeps the message format the same on every device locale. The
                // text is logged by onAdError and passed to onAdLoadFailed.
                String message = String.format(Locale.ENGLISH, "facebook native ad placement=%s errorCode=%s message=%s",
                        nativeAd.getPlacementId(), error.getErrorCode(), error.getErrorMessage());
                FacebookNativeAd.super.onAdError(message);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                FacebookNativeAd.super.onAdLoaded();
                Timber.d("Facebook native ad placement=%s loaded!", nativeAd.getPlacementId());
            }

            @Override
            public void onAdClicked(Ad ad) {
                FacebookNativeAd.super.onAdClicked();
                Timber.d("Facebook native ad placement=%s clicked", nativeAd.getPlacementId());
            }

            // The impression is passed straight to the listener and changes no flag.
            public void onLoggingImpression(Ad ad) {
                if (listener != null) {
                    listener.onLoggingAdImpression();
                }
                Timber.d("Facebook native ad on logging ad impression!");
            }
        });
    }

    @Override
    public void loadAd() {
        // Marks the ad as loading before the SDK request starts.
        super.loadAd();
        // Registers a fixed device hash as a test device with the SDK on every load.
        AdSettings.addTestDevice("5951165b300b118b80b9ebf06d578535");
        nativeAd.loadAd();
        Timber.d("Loading facebook native ad placement=%s", nativeAd.getPlacementId());
    }

    @Override
    public void render() {
        TextView subtitle = nativeViewProvider.getSubtitleView();
        setTextIfPresent(subtitle, nativeAd.getAdSubtitle());

        TextView socialCtx = nativeViewProvider.getSocialContextView();
        setTextIfPresent(socialCtx, nativeAd.getAdSocialContext());

        TextView headline = nativeViewProvider.getTitleView();
        setTextIfPresent(headline, nativeAd.getAdTitle());

        ImageView icon = nativeViewProvider.getIconView();
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), icon);

        ImageView adChoiceIcon = nativeViewProvider.getAdChoicesIconView();
        NativeAd.downloadAndDisplayImage(nativeAd.getAdChoicesIcon(), adChoiceIcon);

        // A media view takes priority. The cover image is filled only when the layout has no media
        // view, or mediaViewId is 0, which makes findViewOfType return null.
        MediaView media = nativeViewProvider.findViewOfType(nativeViewProvider.mediaViewId, MediaView.class);
        ImageView cover = nativeViewProvider.getCoverImageView();
        if (media != null) {
            media.setNativeAd(nativeAd);
        } else if (cover != null) {
            NativeAd.downloadAndDisplayImage(nativeAd.getAdCoverImage(), cover);
        }

        TextView callToAction = nativeViewProvider.getCallToActionView();
        setTextIfPresent(callToAction, nativeAd.getAdCallToAction());

        // Only the title and call-to-action views are registered as clickable, those the layout
        // has.
        List<View> interactiveViews = new ArrayList<>();
        if (headline != null) {
            interactiveViews.add(headline);
        }
        if (callToAction != null) {
            interactiveViews.add(callToAction);
        }
        // The root view is registered together with the title and call-to-action views, when
        // present, as the clickable parts.
        nativeAd.registerViewForInteraction(nativeViewProvider.view, interactiveViews);
    }

    @Override
    public void unregisterView() {
        nativeAd.unregisterView();
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }

    /**
     * Skipping null views lets a layout leave out any text slot.
     */
    private static void setTextIfPresent(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
