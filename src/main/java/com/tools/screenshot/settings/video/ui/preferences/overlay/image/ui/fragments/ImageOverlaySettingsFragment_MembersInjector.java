/*
 * Fills the ImageSettings field of an ImageOverlaySettingsFragment from a provider passed to
 * create(). injectMembers and the static injectImageSettings make the same write, but
 * injectMembers first rejects a null fragment.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the image settings on an ImageOverlaySettingsFragment.
 */
public final class ImageOverlaySettingsFragment_MembersInjector
    implements MembersInjector<ImageOverlaySettingsFragment> {
  private final Provider<ImageSettings> imageSettingsProvider;

  public ImageOverlaySettingsFragment_MembersInjector(Provider<ImageSettings> imageSettingsProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails at the first get().
    assert imageSettingsProvider != null;
    this.imageSettingsProvider = imageSettingsProvider;
  }

  public static MembersInjector<ImageOverlaySettingsFragment> create(
      Provider<ImageSettings> imageSettingsProvider) {
    return new ImageOverlaySettingsFragment_MembersInjector(imageSettingsProvider);
  }

  @Override
  public void injectMembers(ImageOverlaySettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment reads this field in onCreateView and on every preference change, so it must be
    // set during onCreate before either of those runs.
    instance.imageSettings = imageSettingsProvider.get();
  }

  public static void injectImageSettings(
      ImageOverlaySettingsFragment instance, Provider<ImageSettings> imageSettingsProvider) {
    instance.imageSettings = imageSettingsProvider.get();
  }
}
