/*
 * Hands out the EnterTextDialog returned by HelperModule.enterTextDialog() on each get(), and this
 * class keeps no copy between calls. If the module returns null, the result is turned into a
 * NullPointerException with the message shown.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_EnterTextDialogFactory implements Factory<EnterTextDialog> {
  private final HelperModule module;

  public HelperModule_EnterTextDialogFactory(HelperModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public EnterTextDialog get() {
    return Preconditions.checkNotNull(
        HelperModule.enterTextDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterTextDialog> create(HelperModule module) {  
    return new HelperModule_EnterTextDialogFactory(module);
  }

  /**
   * Reaches the same module method without the null check that get() performs.
   */
  public static EnterTextDialog proxyEnterTextDialog(HelperModule instance) {
    return HelperModule.enterTextDialog();
  }
}
