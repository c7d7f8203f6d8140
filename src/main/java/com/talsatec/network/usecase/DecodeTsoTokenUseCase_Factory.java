/*
 * Supplies DecodeTsoTokenUseCase objects, which take no dependencies, through one shared factory
 * that holds no state.
 */
package com.talsatec.network.usecase;

import dagger.internal.Factory;

public final class DecodeTsoTokenUseCase_Factory implements Factory<DecodeTsoTokenUseCase> {
  @Override
  public DecodeTsoTokenUseCase get() {
    return newInstance();
  }

  public static DecodeTsoTokenUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecodeTsoTokenUseCase newInstance() {
    return new DecodeTsoTokenUseCase();
  }

  /**
   * The JVM loads this holder only on the first create call, and class initialization ensures the
   * shared factory is built just once.
   */
  private static final class InstanceHolder {
    private static final DecodeTsoTokenUseCase_Factory INSTANCE = new DecodeTsoTokenUseCase_Factory();
  }
}
