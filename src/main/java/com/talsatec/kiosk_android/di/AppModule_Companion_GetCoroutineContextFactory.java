/*
 * Exposes AppModule.Companion.getCoroutineContext through one shared factory with no dependencies.
 * get calls the module method on every call.
 */
package com.talsatec.kiosk_android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class AppModule_Companion_GetCoroutineContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return getCoroutineContext();
  }

  public static AppModule_Companion_GetCoroutineContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext getCoroutineContext() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getCoroutineContext());
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches this class. JVM class
   * initialization guarantees that happens exactly once across threads.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_GetCoroutineContextFactory INSTANCE = new AppModule_Companion_GetCoroutineContextFactory();
  }
}
