/*
 * Gives Dagger FilterAthletesUseCase objects, which need no dependencies; create returns one
 * shared factory, but every get builds a new use case.
 */
package com.talsatec.kiosk_android.medicalforms.usecase;

import dagger.internal.Factory;

public final class FilterAthletesUseCase_Factory implements Factory<FilterAthletesUseCase> {
  @Override
  public FilterAthletesUseCase get() {
    return newInstance();
  }

  public static FilterAthletesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterAthletesUseCase newInstance() {
    return new FilterAthletesUseCase();
  }

  /**
   * Holder idiom: the JVM initializes this class, and so INSTANCE, only once, when create first
   * reads it.
   */
  private static final class InstanceHolder {
    private static final FilterAthletesUseCase_Factory INSTANCE = new FilterAthletesUseCase_Factory();
  }
}
