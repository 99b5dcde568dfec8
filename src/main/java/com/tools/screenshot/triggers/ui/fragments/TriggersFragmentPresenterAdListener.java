/*
 * Forwards native-ad events to the triggers view through the presenter's weak view reference, and
 * skips an event once the view is gone. A load renders the presenter's nativeAd, a click removes
 * the ad, and a load failure switches to the express format. The two impression callbacks do
 * nothing.
 */
package com.tools.screenshot.triggers.ui.fragments;

import ab.ads.NativeAdListener;

import android.support.annotation.NonNull;

final class TriggersFragmentPresenterAdListener implements NativeAdListener {

    final TriggersFragmentPresenter presenter;

    TriggersFragmentPresenterAdListener(TriggersFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAdLoaded() {
        final TriggersView view = presenter.viewRef.get();
        if (view != null) {
            view.render(presenter.nativeAd);
        }
    }

    @Override
    public final void onAdClicked() {
        final TriggersView view = presenter.viewRef.get();
        if (view != null) {
            view.removeNativeAd();
        }
    }

    @Override
    public final void onLoggingAdImpression() {

    }

    @Override
    public final void onAdImpressionLogged() {

    }

    // Falls back to a native express ad when the native ad could not be loaded.
    @Override
    public final void onAdLoadFailed(@NonNull String adLoadErrorMessage) {
        final TriggersView view = presenter.viewRef.get();
        if (view != null) {
            view.loadNativeExpressAd();
        }
    }
}
