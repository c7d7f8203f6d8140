/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so the true key flag for
 * AthleteGameRpeViewModel can be held in a provider map.
 */
package com.talsatec.kiosk_android.games.viewmodel;

import dagger.internal.Factory;

public final class AthleteGameRpeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AthleteGameRpeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AthleteGameRpeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one stateless instance is built when create() first touches this class, and
   * class loading makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AthleteGameRpeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AthleteGameRpeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
