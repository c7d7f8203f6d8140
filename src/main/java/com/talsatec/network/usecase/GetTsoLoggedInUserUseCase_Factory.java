/*
 * Builds GetTsoLoggedInUserUseCase objects from a coroutine dispatcher, a GetTsoIdentityUseCase
 * and an ITsoUserStore. The constructor or create stores the three providers. The get method
 * resolves them left to right and passes them to newInstance. GetTsoIdentityUseCase also takes an
 * ITsoUserStore directly, so whether both paths see the same store depends on what the providers
 * return.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.store.user.ITsoUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTsoLoggedInUserUseCase_Factory implements Factory<GetTsoLoggedInUserUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * GetTsoIdentityUseCase_Factory in this document builds this dependency from a dispatcher, a
   * GetSessionUseCase and an ITsoUserStore.
   */
  private final Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider;

  private final Provider<ITsoUserStore> tsoUserStoreProvider;

  public GetTsoLoggedInUserUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider,
      Provider<ITsoUserStore> tsoUserStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getTsoIdentityUseCaseProvider = getTsoIdentityUseCaseProvider;
    this.tsoUserStoreProvider = tsoUserStoreProvider;
  }

  @Override
  public GetTsoLoggedInUserUseCase get() {
    return newInstance(dispatcherProvider.get(), getTsoIdentityUseCaseProvider.get(), tsoUserStoreProvider.get());
  }

  public static GetTsoLoggedInUserUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider,
      Provider<ITsoUserStore> tsoUserStoreProvider) {
    return new GetTsoLoggedInUserUseCase_Factory(dispatcherProvider, getTsoIdentityUseCaseProvider, tsoUserStoreProvider);
  }

  public static GetTsoLoggedInUserUseCase newInstance(CoroutineDispatcher dispatcher,
      GetTsoIdentityUseCase getTsoIdentityUseCase, ITsoUserStore tsoUserStore) {
    return new GetTsoLoggedInUserUseCase(dispatcher, getTsoIdentityUseCase, tsoUserStore);
  }
}
