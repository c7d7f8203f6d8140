/*
 * Serves the constant true from KeyModule as a Boolean; the value carries no state, so every
 * create() call returns the one lazily created instance held in InstanceHolder.
 */
package com.talsatec.kiosk_android.entry;

import dagger.internal.Factory;

public final class EntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EntryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
