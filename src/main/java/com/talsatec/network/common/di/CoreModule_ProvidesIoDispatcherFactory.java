/*
 * Dagger factory for the IO dispatcher binding: get() delegates to the static
 * providesIoDispatcher(), which calls CoreModule and checks the result.
 */
package com.talsatec.network.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stateless factory for the IO dispatcher; having no dependencies, one shared instance serves every caller.
 */
public final class CoreModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoreModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    // Throws if the module returns null, so a null dispatcher never reaches injection.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * Lazy holder: the shared factory is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final CoreModule_ProvidesIoDispatcherFactory INSTANCE = new CoreModule_ProvidesIoDispatcherFactory();
  }
}
