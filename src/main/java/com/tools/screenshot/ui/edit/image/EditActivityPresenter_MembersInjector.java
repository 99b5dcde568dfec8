/*
 * Fills the presenter's six injected fields from stored providers. create and the constructor only
 * keep the providers, in the same order as the constructor's arguments. injectMembers calls each
 * get() once per injection. The static helpers set a single field on a given instance and skip the
 * null-instance check.
 */
package com.tools.screenshot.ui.edit.image;

import ab.commands.Command;

import com.google.android.gms.ads.AdView;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivityPresenter_MembersInjector
    implements MembersInjector<EditActivityPresenter> {
  private final Provider<ExtrasGetter> extrasGetterProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Command<Image, Void, Boolean>> deleteImageCommandProvider;
  private final Provider<AdView> adViewProvider;

  public EditActivityPresenter_MembersInjector(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Command<Image, Void, Boolean>> deleteImageCommandProvider,
      Provider<AdView> adViewProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is kept and
    // fails later at get().
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert deleteImageCommandProvider != null;
    this.deleteImageCommandProvider = deleteImageCommandProvider;
    assert adViewProvider != null;
    this.adViewProvider = adViewProvider;
  }

  public static MembersInjector<EditActivityPresenter> create(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Command<Image, Void, Boolean>> deleteImageCommandProvider,
      Provider<AdView> adViewProvider) {
    return new EditActivityPresenter_MembersInjector(extrasGetterProvider, domainModelProvider,
        intentFactoryProvider, analyticsProvider, deleteImageCommandProvider, adViewProvider);
  }

  @Override
  public void injectMembers(EditActivityPresenter instance) {
    // A null presenter throws here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and no get() here reads a field set by another.
    instance.extrasGetter = extrasGetterProvider.get();
    instance.domainModel = domainModelProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
    instance.analytics = analyticsProvider.get();
    // Each injection takes a fresh get(), so whether presenters share one delete command depends
    // on the provider's scope.
    instance.deleteImageCommand = deleteImageCommandProvider.get();
    // The banner provider returns null for premium users, and the field takes that null.
    instance.adView = adViewProvider.get();
  }

  /**
   * Lets a caller set one field alone, without the null check that injectMembers makes on the
   * instance.
   */
  public static void injectExtrasGetter(EditActivityPresenter instance, Provider<ExtrasGetter> extrasGetterProvider) {
    instance.extrasGetter = extrasGetterProvider.get();
  }

  public static void injectDomainModel(EditActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectIntentFactory(EditActivityPresenter instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }

  public static void injectAnalytics(EditActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectDeleteImageCommand(EditActivityPresenter instance, Provider<Command<Image, Void, Boolean>> deleteImageCommandProvider) {
    instance.deleteImageCommand = deleteImageCommandProvider.get();
  }

  /**
   * Unlike the other fields, this value may be null, and the presenter checks for null before
   * every ad call.
   */
  public static void injectAdView(EditActivityPresenter instance, Provider<AdView> adViewProvider) {
    instance.adView = adViewProvider.get();
  }
}
