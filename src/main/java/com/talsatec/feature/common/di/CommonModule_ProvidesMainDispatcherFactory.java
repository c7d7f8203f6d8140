/*
 * Supplies the dispatcher that CommonModule's providesMainDispatcher builds, through a Dagger
 * Factory. Both get and the static method call the module each time, and create hands out one
 * cached factory.
 */
package com.talsatec.feature.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stateless factory for the main-thread dispatcher; having no dependencies, one shared instance serves every caller.
 */
public final class CommonModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    // Each call asks the module again; nothing is cached here.
    return providesMainDispatcher();
  }

  public static CommonModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.providesMainDispatcher());
  }

  /**
   * The holder's INSTANCE is created once, when create first touches the class.
   */
  private static final class InstanceHolder {
    private static final CommonModule_ProvidesMainDispatcherFactory INSTANCE = new CommonModule_ProvidesMainDispatcherFactory();
  }
}
