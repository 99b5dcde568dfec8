/*
 * Turns the module's rate-builder method into a Factory. get pulls the presenter, the intents
 * factory and analytics from their providers, calls the static module method with them, and checks
 * the result for null. create is the same as the constructor, and the proxy calls the module
 * method directly.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.intents.CommonIntentsFactory;

import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new RateDialogBuilder.
 */
public final class DialogsModule_BuilderRateDialogFactory implements Factory<RateDialogBuilder> {
  private final DialogsModule module;

  private final Provider<RateViewPresenter> presenterProvider;

  private final Provider<CommonIntentsFactory> intentsFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public DialogsModule_BuilderRateDialogFactory(
      DialogsModule module,
      Provider<RateViewPresenter> presenterProvider,
      Provider<CommonIntentsFactory> intentsFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only with assertions enabled; otherwise a null argument is stored and fails
    // on the first get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert intentsFactoryProvider != null;
    this.intentsFactoryProvider = intentsFactoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RateDialogBuilder get() {
    // The presenter provider is a singleton, so every builder shares one RateViewPresenter even
    // though each get makes a new builder.
    return Preconditions.checkNotNull(
        DialogsModule.provideBuilderRateDialog(
            presenterProvider.get(), intentsFactoryProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateDialogBuilder> create(
      DialogsModule module,
      Provider<RateViewPresenter> presenterProvider,
      Provider<CommonIntentsFactory> intentsFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new DialogsModule_BuilderRateDialogFactory(
        module, presenterProvider, intentsFactoryProvider, analyticsProvider);
  }

  public static RateDialogBuilder proxyBuilderRateDialog(
      DialogsModule instance,
      RateViewPresenter presenter,
      CommonIntentsFactory intentsFactory,
      Analytics analytics) {
    // Calls the module method directly with values already in hand, with no providers and no null
    // check.
    return DialogsModule.provideBuilderRateDialog(presenter, intentsFactory, analytics);
  }
}
