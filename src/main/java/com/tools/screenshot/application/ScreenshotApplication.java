/*
 * Sets up process-wide services when the app process starts: a debug logging tree, the Flurry
 * session built with FLURRY_API_KEY, and the Mobile Ads SDK.
 */
package com.tools.screenshot.application;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;

import timber.log.Timber;

/**
 * Process-wide start-up: logging and the ad SDKs, before any screen asks them for an ad.
 */
public class ScreenshotApplication extends Application {

	/**
	 * The key the Flurry session is built with in onCreate.
	 */
	public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	@Override
	public void onCreate() {
		super.onCreate();
		Timber.plant(new Timber.DebugTree());
		// FlurryNativeAd fetches through the session this starts.
		new FlurryAgent.Builder().build(this, FLURRY_API_KEY);
		MobileAds.initialize(this);
	}
}
