/*
 * Turns the module's share-builder method into a Factory. get takes the context, the intents
 * factory and the share text from their providers, builds a ShareDialog.Builder through the static
 * module method, and rejects a null result. create and the constructor do the same thing, and the
 * proxy calls the module method with plain values.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.ShareDialog;
import ab.intents.CommonIntentsFactory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new ShareDialog.Builder.
 */
public final class DialogsModule_BuilderShareDialogFactory implements Factory<ShareDialog.Builder> {
  private final DialogsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonIntentsFactory> intentsFactoryProvider;

  private final Provider<String> shareMessageProvider;

  public DialogsModule_BuilderShareDialogFactory(
      DialogsModule module,
      Provider<Context> contextProvider,
      Provider<CommonIntentsFactory> intentsFactoryProvider,
      Provider<String> shareMessageProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails at its first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert intentsFactoryProvider != null;
    this.intentsFactoryProvider = intentsFactoryProvider;
    assert shareMessageProvider != null;
    this.shareMessageProvider = shareMessageProvider;
  }

  @Override
  public ShareDialog.Builder get() {
    // The Google Play services check inside the module method runs again on each get, so each
    // builder reflects the device at that moment.
    return Preconditions.checkNotNull(
        DialogsModule.provideBuilderShareDialog(
            contextProvider.get(), intentsFactoryProvider.get(), shareMessageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareDialog.Builder> create(
      DialogsModule module,
      Provider<Context> contextProvider,
      Provider<CommonIntentsFactory> intentsFactoryProvider,
      Provider<String> shareMessageProvider) {
    return new DialogsModule_BuilderShareDialogFactory(
        module, contextProvider, intentsFactoryProvider, shareMessageProvider);
  }

  public static ShareDialog.Builder proxyBuilderShareDialog(
      DialogsModule instance,
      Context context,
      CommonIntentsFactory intentsFactory,
      String shareMessage) {
    // Uses only the given values: no providers are consulted and the result is not null-checked.
    return DialogsModule.provideBuilderShareDialog(context, intentsFactory, shareMessage);
  }
}
