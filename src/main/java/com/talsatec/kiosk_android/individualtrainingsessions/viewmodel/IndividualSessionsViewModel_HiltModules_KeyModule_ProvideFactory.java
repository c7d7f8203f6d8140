/*
 * Supplies the KeyModule flag for IndividualSessionsViewModel as a Dagger Factory. get() and
 * provide() both forward to KeyModule.provide, and create returns a single shared instance.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel;

import dagger.internal.Factory;

public final class IndividualSessionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IndividualSessionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IndividualSessionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class whose static field is built lazily when create first reads it.
   */
  private static final class InstanceHolder {
    private static final IndividualSessionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndividualSessionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
