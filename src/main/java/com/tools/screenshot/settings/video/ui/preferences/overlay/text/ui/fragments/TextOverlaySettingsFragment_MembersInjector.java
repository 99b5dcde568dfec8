/*
 * Fills the fragment's textSettings field from a Provider. injectMembers rejects a null target and
 * takes a fresh value from the provider on each call. The static injectTextSettings makes the same
 * single assignment without the null check.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the text settings on a TextOverlaySettingsFragment.
 */
public final class TextOverlaySettingsFragment_MembersInjector
    implements MembersInjector<TextOverlaySettingsFragment> {
  private final Provider<TextSettings> textSettingsProvider;

  public TextOverlaySettingsFragment_MembersInjector(Provider<TextSettings> textSettingsProvider) {
    // Runs only when assertions are enabled. Otherwise a null provider is kept and fails at the
    // first injection.
    assert textSettingsProvider != null;
    this.textSettingsProvider = textSettingsProvider;
  }

  public static MembersInjector<TextOverlaySettingsFragment> create(
      Provider<TextSettings> textSettingsProvider) {
    return new TextOverlaySettingsFragment_MembersInjector(textSettingsProvider);
  }

  @Override
  public void injectMembers(TextOverlaySettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A plain assignment, so a second injection replaces the field with whatever the provider
    // returns then.
    instance.textSettings = textSettingsProvider.get();
  }

  public static void injectTextSettings(
      TextOverlaySettingsFragment instance, Provider<TextSettings> textSettingsProvider) {
    instance.textSettings = textSettingsProvider.get();
  }
}
