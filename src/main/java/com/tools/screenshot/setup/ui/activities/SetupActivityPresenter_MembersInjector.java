/*
 * Fills the seven @Inject fields of SetupActivityPresenter from providers captured at
 * construction. It does this either all at once through injectMembers or one field at a time
 * through the static inject methods. Each provider's get is called at injection time, and the
 * presenter keeps whatever instance came back then. The fields are package-private, so this class
 * has to share the presenter's package to assign them.
 */
package com.tools.screenshot.setup.ui.activities;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupActivityPresenter_MembersInjector implements MembersInjector<SetupActivityPresenter> {
  /**
   * One provider per injected field, in the presenter's field order; none may be null.
   */
  private final Provider<BoolPreference> rootStatusPreferenceProvider;

  private final Provider<LastCheckedPreference> lastCheckedPreferenceProvider;

  private final Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider;

  private final Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;

  /**
   * The presenter reads index 0 of this array for its su test file on the pre-Lollipop path, so
   * the array must hold at least one entry there.
   */
  private final Provider<String[]> imageFormatsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  /**
   * The asserts fire only when Java assertions are enabled. Otherwise a null provider surfaces as
   * a NullPointerException on the first injection that uses it.
   */
  public SetupActivityPresenter_MembersInjector(Provider<BoolPreference> rootStatusPreferenceProvider, Provider<LastCheckedPreference> lastCheckedPreferenceProvider, Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider, Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider, Provider<String[]> imageFormatsProvider, Provider<Analytics> analyticsProvider, Provider<FileGenerator> fileGeneratorProvider) {
    assert rootStatusPreferenceProvider != null;
    this.rootStatusPreferenceProvider = rootStatusPreferenceProvider;
    assert lastCheckedPreferenceProvider != null;
    this.lastCheckedPreferenceProvider = lastCheckedPreferenceProvider;
    assert mediaProjectionScreenshoterProvider != null;
    this.mediaProjectionScreenshoterProvider = mediaProjectionScreenshoterProvider;
    assert rootedDevicedScreenshoterProvider != null;
    this.rootedDevicedScreenshoterProvider = rootedDevicedScreenshoterProvider;
    assert imageFormatsProvider != null;
    this.imageFormatsProvider = imageFormatsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert fileGeneratorProvider != null;
    this.fileGeneratorProvider = fileGeneratorProvider;
  }

  /**
   * Static entry point that behaves exactly like the constructor.
   */
  public static MembersInjector<SetupActivityPresenter> create(Provider<BoolPreference> rootStatusPreferenceProvider, Provider<LastCheckedPreference> lastCheckedPreferenceProvider, Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider, Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider, Provider<String[]> imageFormatsProvider, Provider<Analytics> analyticsProvider, Provider<FileGenerator> fileGeneratorProvider) {
    return new SetupActivityPresenter_MembersInjector(rootStatusPreferenceProvider, lastCheckedPreferenceProvider, mediaProjectionScreenshoterProvider, rootedDevicedScreenshoterProvider, imageFormatsProvider, analyticsProvider, fileGeneratorProvider);
  }

  /**
   * Each call queries every provider again. Injecting the same presenter twice can therefore
   * replace its dependencies with new instances, depending on how each provider is scoped.
   */
  @Override
  public void injectMembers(SetupActivityPresenter instance) {
    // Rejects a null target before any provider is queried, so no provider's get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments follow the field declarations, and no field here depends on another.
    instance.rootStatusPreference = rootStatusPreferenceProvider.get();
    instance.lastCheckedPreference = lastCheckedPreferenceProvider.get();
    instance.mediaProjectionScreenshoter = mediaProjectionScreenshoterProvider.get();
    instance.rootedDevicedScreenshoter = rootedDevicedScreenshoterProvider.get();
    instance.imageFormats = imageFormatsProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.fileGenerator = fileGeneratorProvider.get();
  }

  /**
   * The single-field injectors have no null check. A null instance throws NullPointerException on
   * assignment, but only after the provider's get has already run.
   */
  public static void injectRootStatusPreference(SetupActivityPresenter instance, Provider<BoolPreference> rootStatusPreferenceProvider) {
    instance.rootStatusPreference = rootStatusPreferenceProvider.get();
  }

  public static void injectLastCheckedPreference(SetupActivityPresenter instance, Provider<LastCheckedPreference> lastCheckedPreferenceProvider) {
    instance.lastCheckedPreference = lastCheckedPreferenceProvider.get();
  }

  public static void injectMediaProjectionScreenshoter(SetupActivityPresenter instance, Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider) {
    instance.mediaProjectionScreenshoter = mediaProjectionScreenshoterProvider.get();
  }

  public static void injectRootedDevicedScreenshoter(SetupActivityPresenter instance, Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider) {
    instance.rootedDevicedScreenshoter = rootedDevicedScreenshoterProvider.get();
  }

  public static void injectImageFormats(SetupActivityPresenter instance, Provider<String[]> imageFormatsProvider) {
    instance.imageFormats = imageFormatsProvider.get();
  }

  /**
   * Each static injector reads its provider once per call, so calling one twice fetches a second
   * instance unless the provider is scoped.
   */
  public static void injectAnalytics(SetupActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectFileGenerator(SetupActivityPresenter instance, Provider<FileGenerator> fileGeneratorProvider) {
    instance.fileGenerator = fileGeneratorProvider.get();
  }
}
