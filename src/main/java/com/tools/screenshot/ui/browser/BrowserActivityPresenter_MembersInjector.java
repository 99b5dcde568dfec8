/*
 * Dagger members injector that sets a BrowserActivityPresenter's urlPreference, analytics,
 * domainModel and intentFactory fields from four providers. The constructor asserts each provider
 * is non-null. injectMembers throws NullPointerException for a null presenter before touching any
 * field. The static inject helpers each set one field from their own provider, without the null
 * check, for callers that need a single member.
 */
package com.tools.screenshot.ui.browser;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserActivityPresenter_MembersInjector implements MembersInjector<BrowserActivityPresenter> {
  private final Provider<StringPreference> prefUrlProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DomainModel> domainModelProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public BrowserActivityPresenter_MembersInjector(
      Provider<StringPreference> prefUrlProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    // Java assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails only when get() is called on it.
    assert prefUrlProvider != null;
    this.prefUrlProvider = prefUrlProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<BrowserActivityPresenter> create(
      Provider<StringPreference> prefUrlProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new BrowserActivityPresenter_MembersInjector(
        prefUrlProvider, analyticsProvider, domainModelProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(BrowserActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, each by its own get() call. prefUrlProvider is the one that
    // feeds urlPreference.
    instance.urlPreference = prefUrlProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.domainModel = domainModelProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
  }

  /**
   * Sets only urlPreference. Like the other helpers, it does not check instance, so a null
   * presenter throws at the field write.
   */
  public static void injectPrefUrl(BrowserActivityPresenter instance, Provider<StringPreference> prefUrlProvider) {
    instance.urlPreference = prefUrlProvider.get();
  }

  public static void injectAnalytics(BrowserActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectDomainModel(BrowserActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectIntentFactory(BrowserActivityPresenter instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }
}
