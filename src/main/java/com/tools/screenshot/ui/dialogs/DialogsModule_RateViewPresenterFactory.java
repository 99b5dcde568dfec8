/*
 * Builds a RateViewPresenter from the preferences provider through the static module method, and
 * throws if that returns null. The presenter's state lives in the preferences it is given. The
 * proxy builds one directly from a preferences object.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.RateViewPresenter;
import ab.preferences.ISharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a RateViewPresenter over whatever the preferences provider returns; the component wraps
 * this factory in DoubleCheck.
 */
public final class DialogsModule_RateViewPresenterFactory implements Factory<RateViewPresenter> {
  private final DialogsModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  public DialogsModule_RateViewPresenterFactory(
      DialogsModule module, Provider<ISharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    // Checked only with assertions enabled; a null provider otherwise fails on the first get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RateViewPresenter get() {
    // Each call here builds a new presenter; the component's singleton scope makes it happen only
    // once.
    return Preconditions.checkNotNull(
        DialogsModule.provideRateViewPresenter(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateViewPresenter> create(
      DialogsModule module, Provider<ISharedPreferences> preferencesProvider) {
    return new DialogsModule_RateViewPresenterFactory(module, preferencesProvider);
  }

  public static RateViewPresenter proxyRateViewPresenter(
      DialogsModule instance, ISharedPreferences preferences) {
    // Builds a presenter directly from the given preferences, with no null check.
    return DialogsModule.provideRateViewPresenter(preferences);
  }
}
