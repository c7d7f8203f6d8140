/*
 * Supplies LogoutUseCase instances to Dagger from three providers: the dispatcher, the user store
 * and ITsoSharedPrefs. Each get() resolves all three again and passes them through newInstance()
 * to the use case constructor, so every call yields a new LogoutUseCase.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.prefs.ITsoSharedPrefs;
import com.talsatec.network.store.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ITsoSharedPrefs> tsoSharedPrefsProvider;

  public LogoutUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IUserStore> userStoreProvider, Provider<ITsoSharedPrefs> tsoSharedPrefsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userStoreProvider = userStoreProvider;
    this.tsoSharedPrefsProvider = tsoSharedPrefsProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Arguments are evaluated left to right, so the dispatcher is obtained first. A provider that
    // throws stops the call before the later providers run.
    return newInstance(dispatcherProvider.get(), userStoreProvider.get(), tsoSharedPrefsProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IUserStore> userStoreProvider, Provider<ITsoSharedPrefs> tsoSharedPrefsProvider) {
    return new LogoutUseCase_Factory(dispatcherProvider, userStoreProvider, tsoSharedPrefsProvider);
  }

  /**
   * Provider-free construction for code that already holds the dispatcher, user store and
   * preferences.
   */
  public static LogoutUseCase newInstance(CoroutineDispatcher dispatcher, IUserStore userStore,
      ITsoSharedPrefs tsoSharedPrefs) {
    return new LogoutUseCase(dispatcher, userStore, tsoSharedPrefs);
  }
}
