/*
 * Supplies the edit-screen banner AdView by taking an AdFactory from its provider on each get()
 * and passing it to ApplicationModule.provideBannerEditAdView, which may return null.
 */
package com.tools.screenshot.application;

import ab.ads.AdFactory;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_AdViewBannerEditFactory implements Factory<AdView> {
	private final ApplicationModule module;

	private final Provider<AdFactory> adFactoryProvider;

	public ApplicationModule_AdViewBannerEditFactory(
			ApplicationModule module,
			Provider<AdFactory> adFactoryProvider) {
		// Checked only when assertions are enabled.
		assert module != null;
		this.module = module;
		assert adFactoryProvider != null;
		this.adFactoryProvider = adFactoryProvider;
	}

	@Override
	@Nullable
	public AdView get() {
		// The AdFactory provider may itself yield null for premium users, which makes this result
		// null too.
		return proxyAdViewBannerEdit(
				module,
				adFactoryProvider.get());
	}

	public static Factory<AdView> create(
			ApplicationModule module, Provider<AdFactory> adFactoryProvider) {
		return new ApplicationModule_AdViewBannerEditFactory(
				module,
				adFactoryProvider);
	}

	public static AdView proxyAdViewBannerEdit(
			ApplicationModule instance,
			AdFactory adFactory) {
		// Calls the static provider method directly.
		return ApplicationModule.provideBannerEditAdView(adFactory);
	}
}
