/*
 * Supplies the CoroutineScope used for the DataStore.
 * AppModule.Companion.getDataStoreCoroutineScope builds it from the dispatcher that the
 * ioDispatcher provider returns. Each get resolves the dispatcher and calls the module method
 * again, so this factory by itself does not guarantee one shared scope.
 */
package com.talsatec.kiosk_android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AppModule_Companion_GetDataStoreCoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * Typed as a plain CoroutineDispatcher. Which dispatcher actually arrives depends on how the
   * graph binds this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AppModule_Companion_GetDataStoreCoroutineScopeFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return getDataStoreCoroutineScope(ioDispatcherProvider.get());
  }

  public static AppModule_Companion_GetDataStoreCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppModule_Companion_GetDataStoreCoroutineScopeFactory(ioDispatcherProvider);
  }

  public static CoroutineScope getDataStoreCoroutineScope(CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getDataStoreCoroutineScope(ioDispatcher));
  }
}
