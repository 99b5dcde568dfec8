/*
 * Fills the activity's injected VideoSettings field from a provider, either through the
 * MembersInjector interface or through the static helper.
 */
package com.tools.screenshot.recorder.ui.activities;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PauseableRecoderErrorHandlerActivity_MembersInjector implements MembersInjector<PauseableRecoderErrorHandlerActivity> {
  private final Provider<VideoSettings> videoSettingsProvider;

  public PauseableRecoderErrorHandlerActivity_MembersInjector(Provider<VideoSettings> videoSettingsProvider) {  
    // This check runs only when Java assertions are enabled.
    assert videoSettingsProvider != null;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  public static MembersInjector<PauseableRecoderErrorHandlerActivity> create(Provider<VideoSettings> videoSettingsProvider) { 
      return new PauseableRecoderErrorHandlerActivity_MembersInjector(videoSettingsProvider);
  }

  @Override
  public void injectMembers(PauseableRecoderErrorHandlerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether instances are shared depends on the provider's
    // scope.
    instance.videoSettings = videoSettingsProvider.get();
  }

  public static void injectVideoSettings(PauseableRecoderErrorHandlerActivity instance, Provider<VideoSettings> videoSettingsProvider) {  
    // Unlike injectMembers, this does no null check, so a null instance fails on the field write.
    instance.videoSettings = videoSettingsProvider.get();
  }
}
