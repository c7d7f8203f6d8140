/*
 * Exposes KeyModule's boolean map entry for LegacyFormsViewModel as a Dagger Factory. create()
 * returns one shared instance held in a nested holder class, and both get() and the static
 * provide() delegate to KeyModule.provide(), so every call yields true.
 */
package com.talsatec.kiosk_android.legacy.forms.viewmodel;

import dagger.internal.Factory;

public final class LegacyFormsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegacyFormsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LegacyFormsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LegacyFormsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegacyFormsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
