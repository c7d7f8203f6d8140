/*
 * Serves KeyModule's boolean as a Dagger factory; get and the static provide both forward to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.talsatec.views.login.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TwoFactorCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TwoFactorCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TwoFactorCodeViewModel_HiltModules.KeyModule.provide();
  }

  // The holder delays building the single instance until create is first called, and the JVM
  // initializes it only once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final TwoFactorCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
