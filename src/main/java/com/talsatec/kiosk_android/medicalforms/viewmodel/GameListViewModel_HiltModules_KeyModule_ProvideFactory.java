/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. get boxes the true returned by
 * provide, and create always returns the one shared instance, which is built on first use.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import dagger.internal.Factory;

public final class GameListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GameListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
