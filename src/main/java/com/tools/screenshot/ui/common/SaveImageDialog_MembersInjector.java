/*
 * Fills the dialog's three injected fields: the intents factory, the rate presenter and analytics.
 * injectMembers sets all three from providers held since construction and calls get on each
 * provider every time. The static methods set one field each from a provider passed in.
 */
package com.tools.screenshot.ui.common;

import ab.dialogs.RateViewPresenter;
import ab.intents.CommonIntentsFactory;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveImageDialog_MembersInjector implements MembersInjector<SaveImageDialog> {
    private final Provider<CommonIntentsFactory> intentProvider;
    private final Provider<RateViewPresenter> rateViewPresenterProvider;
    private final Provider<Analytics> analyticsProvider;

    public SaveImageDialog_MembersInjector(
            Provider<CommonIntentsFactory> intentProvider,
            Provider<RateViewPresenter> rateViewPresenterProvider,
            Provider<Analytics> analyticsProvider) {
        // Checked only with assertions enabled; a null provider otherwise fails on its first get.
        assert intentProvider != null;
        this.intentProvider = intentProvider;
        assert rateViewPresenterProvider != null;
        this.rateViewPresenterProvider = rateViewPresenterProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<SaveImageDialog> create(
            Provider<CommonIntentsFactory> intentProvider,
            Provider<RateViewPresenter> rateViewPresenterProvider,
            Provider<Analytics> analyticsProvider) {
        return new SaveImageDialog_MembersInjector(intentProvider, rateViewPresenterProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(SaveImageDialog instance) {
        // A null target fails here, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The dialog reads these three in onCreate and onCreateDialog, so they must be set before
        // either runs; onCreate does this through the component.
        instance.intentProvider = intentProvider.get();
        instance.rateViewPresenter = rateViewPresenterProvider.get();
        instance.analytics = analyticsProvider.get();
    }

    /**
     * Each single-field method calls get once and leaves the other fields as they are.
     */
    public static void injectIntentProvider(SaveImageDialog instance, Provider<CommonIntentsFactory> intentProvider) {
        instance.intentProvider = intentProvider.get();
    }

    public static void injectRateViewPresenter(SaveImageDialog instance, Provider<RateViewPresenter> rateViewPresenterProvider) {
        instance.rateViewPresenter = rateViewPresenterProvider.get();
    }

    public static void injectAnalytics(SaveImageDialog instance, Provider<Analytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }
}
