/*
 * Supplies the KeyModule flag for IndividualSessionRpeViewModel as a Dagger Factory. get() and
 * provide() both delegate to KeyModule.provide, and create always returns one shared instance.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel;

import dagger.internal.Factory;

public final class IndividualSessionRpeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IndividualSessionRpeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IndividualSessionRpeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building that instance until create first reads it, using lazy class
   * initialization in the JVM.
   */
  private static final class InstanceHolder {
    private static final IndividualSessionRpeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndividualSessionRpeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
