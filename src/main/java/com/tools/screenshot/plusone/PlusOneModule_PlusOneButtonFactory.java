package com.tools.screenshot.plusone;

import android.support.annotation.Nullable;

import com.google.android.gms.plus.PlusOneButton;

import dagger.internal.Factory;

/**
 * Unscoped: every get() asks the module for a new button, which may be null.
 */
public final class PlusOneModule_PlusOneButtonFactory implements Factory<PlusOneButton> {
  private final PlusOneModule module;

  public PlusOneModule_PlusOneButtonFactory(PlusOneModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public PlusOneButton get() {
    return module.providePlusOneButton();
  }

  public static Factory<PlusOneButton> create(PlusOneModule module) {
    return new PlusOneModule_PlusOneButtonFactory(module);
  }

  public static PlusOneButton proxyPlusOneButton(PlusOneModule instance) {
    return instance.providePlusOneButton();
  }
}
