/*
 * Dagger member injector that sets MergedImagesPreviewActivityPresenter.domainModel from a
 * Provider each time injectMembers runs. It stores the provider rather than a value, so the
 * provider's get() decides whether the same DomainModel or a new one arrives.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected domainModel field of MergedImagesPreviewActivityPresenter.
 */
public final class MergedImagesPreviewActivityPresenter_MembersInjector
    implements MembersInjector<MergedImagesPreviewActivityPresenter> {
  private final Provider<DomainModel> domainModelProvider;

  public MergedImagesPreviewActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  public static MembersInjector<MergedImagesPreviewActivityPresenter> create(
      Provider<DomainModel> domainModelProvider) {
    return new MergedImagesPreviewActivityPresenter_MembersInjector(domainModelProvider);
  }

  @Override
  public void injectMembers(MergedImagesPreviewActivityPresenter instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainModel = domainModelProvider.get();
  }

  /**
   * Single-field static form; unlike injectMembers it has no null-instance check, so a null
   * instance throws on the field write.
   */
  public static void injectDomainModel(
      MergedImagesPreviewActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }
}
