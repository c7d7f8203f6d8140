/*
 * Exposes KeyModule's constant true as a Factory of Boolean. One shared instance is created lazily
 * in a nested holder and returned by every create() call.
 */
package com.talsatec.kiosk_android.trainingsessions.viewmodel;

import dagger.internal.Factory;

public final class TrainingSessionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide().
    return provide();
  }

  public static TrainingSessionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrainingSessionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized by the JVM on the first access to the holder class, which is thread-safe without
     * explicit locking.
     */
    private static final TrainingSessionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrainingSessionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
