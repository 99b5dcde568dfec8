/*
 * Sets TextOverlay's injected TextSettings field from a provider, either through the
 * MembersInjector interface or through a static helper.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextOverlay_MembersInjector implements MembersInjector<TextOverlay> {
  private final Provider<TextSettings> textSettingsProvider;

  public TextOverlay_MembersInjector(Provider<TextSettings> textSettingsProvider) {  
    // This check runs only when Java assertions are enabled.
    assert textSettingsProvider != null;
    this.textSettingsProvider = textSettingsProvider;
  }

  public static MembersInjector<TextOverlay> create(Provider<TextSettings> textSettingsProvider) { 
      return new TextOverlay_MembersInjector(textSettingsProvider);
  }

  @Override
  public void injectMembers(TextOverlay instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a new get call, so whether instances are shared depends on the
    // provider's scope.
    instance.textSettings = textSettingsProvider.get();
  }

  public static void injectTextSettings(TextOverlay instance, Provider<TextSettings> textSettingsProvider) {  
    // Unlike injectMembers, this does no null check, so a null instance fails on the field write.
    instance.textSettings = textSettingsProvider.get();
  }
}
