package com.tools.screenshot.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two flags of a DrawerPresenter. Both providers are unboxed, so neither may return
 * null.
 */
public final class DrawerPresenter_MembersInjector implements MembersInjector<DrawerPresenter> {
  private final Provider<Boolean> isPremiumUserProvider;

  private final Provider<Boolean> canRecordProvider;

  public DrawerPresenter_MembersInjector(
      Provider<Boolean> isPremiumUserProvider, Provider<Boolean> canRecordProvider) {
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert canRecordProvider != null;
    this.canRecordProvider = canRecordProvider;
  }

  public static MembersInjector<DrawerPresenter> create(
      Provider<Boolean> isPremiumUserProvider, Provider<Boolean> canRecordProvider) {
    return new DrawerPresenter_MembersInjector(isPremiumUserProvider, canRecordProvider);
  }

  @Override
  public void injectMembers(DrawerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.isPremiumUser = isPremiumUserProvider.get();
    instance.canRecord = canRecordProvider.get();
  }

  public static void injectIsPremiumUser(DrawerPresenter instance, Provider<Boolean> isPremiumUserProvider) {
    instance.isPremiumUser = isPremiumUserProvider.get();
  }

  public static void injectCanRecord(DrawerPresenter instance, Provider<Boolean> canRecordProvider) {
    instance.canRecord = canRecordProvider.get();
  }
}
