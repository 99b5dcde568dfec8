/*
 * Supplies app-wide objects to the Dagger graph: a shared Context, the default SharedPreferences,
 * intent helpers, media-store access, system services wrapped in helper classes, and the ad
 * objects. The module holds only the application Context. The ad providers are chained:
 * provideAdFactory yields null for premium users, and that null flows into the triggers native ad
 * and the edit-screen banner, which then also return null. The widget ad checks the premium flag
 * itself instead of going through the factory.
 */
package com.tools.screenshot.application;

import ab.ads.AdFactory;
import ab.ads.FacebookNativeAd;
import ab.ads.GenericNativeAd;
import ab.intents.CommonIntentsFactory;
import ab.intents.IntentParser;
import ab.utils.NotificationUtils;
import ab.utils.SafeVibrator;
import ab.utils.mediastore.MediaStoreDao;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.billing.IsPremiumUser;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {

	public static final String SHARE = "SHARE";
	public static final String AD_TRIGGERS = "AD_TRIGGERS";
	public static final String AD_WIDGET = "AD_WIDGET";
	public static final String AD_SPACE_OVERLAY_TRIGGER_MENU_ITEM =
			"native_ad_overlay_trigger_menu_item";

	public static final String PLACEMENT_ID_OVERLAY_TRIGGER_MENU_ITEM =
			"YOUR_FACEBOOK_PLACEMENT_ID_OVERLAY_TRIGGER_MENU_ITEM";
	public static final String AD_UNIT_ID_TRIGGERS =
			"YOUR_ADMOB_AD_UNIT_ID_TRIGGERS";

	public static final String AD_ID_BANNER_EDIT =    "YOUR_ADMOB_AD_UNIT_ID_BANNER_EDIT";
    final Context context;

	public ApplicationModule(Context context) {
		// Keeping the application Context rather than the one passed in means the singletons built
		// from it do not hold on to a shorter-lived Context such as an Activity.
		this.context = context.getApplicationContext();
	}

	@Provides
	@Singleton
	final Context provideContext() {
		return context;
	}

	@Provides
	@Singleton
	final SharedPreferences provideSharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	@Provides
	@Singleton
	static String[] provideImageFormats(Context context) {
		return context.getResources().getStringArray(R.array.entries_image_format);
	}

	@Provides
	@Singleton
	final CommonIntentsFactory provideCommonIntentsFactory() {
		return new CommonIntentsFactory(context);
	}

	@Provides
	@Named(SHARE)
	@Singleton
	final String provideShareText() {
		// Joins the localized invite text and the link with a newline.
		return String.format(Locale.getDefault(), "%s\n%s",
				context.getString(R.string.try_this_recorder),
				"https://app.example/share");
	}

	@Provides
	@Singleton
	final SafeMediaMetadataRetriever.Factory provideMediaMetadataRetrieverFactory() {
		return new SafeMediaMetadataRetriever.Factory(context);
	}

	@Provides
	@Singleton
	@Nullable
	static AdFactory provideAdFactory(@IsPremiumUser boolean isPremiumUser, Context context) {
		// no ads for premium users
		return (isPremiumUser) ? null : new AdFactory(context);
	}

	@Provides
	@Nullable
	@Named(AD_TRIGGERS)
	static GenericNativeAd provideTriggersNativeAd(@Nullable AdFactory adFactory) {
		GenericNativeAd nativeAd;
		if (adFactory == null) {
			nativeAd = null;
		} else {
			nativeAd = adFactory.createNativeAd(
					"YOUR_FACEBOOK_PLACEMENT_ID_TRIGGERS",
					"Native Ad Triggers Screen");
		}
		return nativeAd;
	}

	@Provides
	@Named(AD_WIDGET)
	@Nullable
	static GenericNativeAd provideWidgetNativeAd(Context context, @IsPremiumUser boolean isPremiumUser) {
		// Built directly rather than through AdFactory, so this method repeats the premium check
		// itself.
		return (isPremiumUser) ? null : new FacebookNativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID_WIDGET");
	}

	@Provides
	@Named(AD_ID_BANNER_EDIT)
	@Nullable
	static AdView provideBannerEditAdView(@Nullable AdFactory adFactory) {
		// Null when there is no AdFactory, that is, for premium users.
		return (adFactory != null) ? adFactory.createBannerAd(AD_ID_BANNER_EDIT) : null;
	}

	@Provides
	@Singleton
	final IntentParser provideIntentParser(MediaStoreDao mediaStoreDao) {
		return new IntentParser(context, mediaStoreDao);
	}

	@Provides
	@Singleton
	final MediaStoreDao provideMediaStoreDao() {
		return new MediaStoreDao(context);
	}

	@Provides
	@Singleton
	final NotificationManager provideNotificationManager() {
		// getSystemService returns Object, hence the cast.
		return (NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE);
	}

	@Provides
	@Singleton
	static NotificationUtils provideNotificationUtils(NotificationManager notificationManager) {
		return new NotificationUtils(notificationManager);
	}

	@Provides
	@Singleton
	final Vibrator provideVibrator() {
		return (Vibrator) context.getSystemService(
				Context.VIBRATOR_SERVICE);
	}

	@Provides
	@Singleton
	static SafeVibrator provideSafeVibrator(Vibrator vibrator) {
		return new SafeVibrator(vibrator);
	}
}
