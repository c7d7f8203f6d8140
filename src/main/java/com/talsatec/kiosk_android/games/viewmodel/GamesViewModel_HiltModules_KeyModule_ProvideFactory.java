/*
 * Wraps GamesViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean, so the true
 * key flag for GamesViewModel can sit in a provider map.
 */
package com.talsatec.kiosk_android.games.viewmodel;

import dagger.internal.Factory;

public final class GamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GamesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GamesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared stateless instance is created lazily on the first create() call, guarded by class
   * loading.
   */
  private static final class InstanceHolder {
    private static final GamesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
