/*
 * Exposes CommonModule's IO Scheduler binding. The factory has no dependencies, so create()
 * returns one shared instance kept in InstanceHolder instead of a new object.
 */
package com.talsatec.feature.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class CommonModule_ProvidesRxSchedulersIoFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return providesRxSchedulersIo();
  }

  public static CommonModule_ProvidesRxSchedulersIoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler providesRxSchedulersIo() {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.providesRxSchedulersIo());
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE once, on first access to this class, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final CommonModule_ProvidesRxSchedulersIoFactory INSTANCE = new CommonModule_ProvidesRxSchedulersIoFactory();
  }
}
