/*
 * Sets ImageOverlay's injected ImageSettings field from a provider, either through the
 * MembersInjector interface or through a static helper.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOverlay_MembersInjector implements MembersInjector<ImageOverlay> {
  private final Provider<ImageSettings> imageSettingsProvider;

  public ImageOverlay_MembersInjector(Provider<ImageSettings> imageSettingsProvider) {  
    // This check runs only when Java assertions are enabled.
    assert imageSettingsProvider != null;
    this.imageSettingsProvider = imageSettingsProvider;
  }

  public static MembersInjector<ImageOverlay> create(Provider<ImageSettings> imageSettingsProvider) { 
      return new ImageOverlay_MembersInjector(imageSettingsProvider);
  }

  @Override
  public void injectMembers(ImageOverlay instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a new get call, so whether instances are shared depends on the
    // provider's scope.
    instance.imageSettings = imageSettingsProvider.get();
  }

  public static void injectImageSettings(ImageOverlay instance, Provider<ImageSettings> imageSettingsProvider) {  
    // Unlike injectMembers, this does no null check, so a null instance fails on the field write.
    instance.imageSettings = imageSettingsProvider.get();
  }
}
