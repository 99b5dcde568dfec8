/*
 * Dagger module that supplies the navigation helpers as singletons. IntentFactory is built from
 * the context, premium flag, screenshot settings and common intents factory; Navigator wraps that
 * IntentFactory; ExtrasGetter wraps the DomainModel.
 */
package com.tools.screenshot.navigation;

import ab.intents.CommonIntentsFactory;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.billing.IsPremiumUser;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NavigationModule {
  @Provides
  @Singleton
  static Navigator provideNavigator(IntentFactory intentFactory) {
    return new Navigator(intentFactory);
  }

  /**
   * The premium flag is copied into the IntentFactory once, so with singleton scope later changes
   * in premium status do not reach it.
   */
  @Provides
  @Singleton
  static IntentFactory provideIntentFactory(Context context, @IsPremiumUser boolean premiumUser,
      ScreenshotSettings screenshotSettings, CommonIntentsFactory commonIntentsFactory) {
    return new IntentFactory(context, premiumUser, screenshotSettings, commonIntentsFactory);
  }

  @Provides
  @Singleton
  static ExtrasGetter provideExtrasGetter(DomainModel domainModel) {
    return new ExtrasGetter(domainModel);
  }
}
