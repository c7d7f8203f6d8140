/*
 * Supplies GetFilteredChoicesUseCase to Dagger without any dependencies; the factory itself is a
 * single shared object, while each get or newInstance call returns a separate use case.
 */
package com.talsatec.kiosk_android.medicalforms.usecase;

import dagger.internal.Factory;

public final class GetFilteredChoicesUseCase_Factory implements Factory<GetFilteredChoicesUseCase> {
  @Override
  public GetFilteredChoicesUseCase get() {
    return newInstance();
  }

  public static GetFilteredChoicesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetFilteredChoicesUseCase newInstance() {
    return new GetFilteredChoicesUseCase();
  }

  /**
   * The JVM initializes this class, and so INSTANCE, only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final GetFilteredChoicesUseCase_Factory INSTANCE = new GetFilteredChoicesUseCase_Factory();
  }
}
