/*
 * Builds GetTsoIdentityUseCase objects from a coroutine dispatcher, a GetSessionUseCase and an
 * ITsoUserStore, each from its own provider. The get method resolves them in that order and passes
 * them to newInstance, which calls the use case constructor. The logged-in-user, player id and
 * player team id factories in this document each take a provider of GetTsoIdentityUseCase.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.store.user.ITsoUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTsoIdentityUseCase_Factory implements Factory<GetTsoIdentityUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<ITsoUserStore> tsoUserStoreProvider;

  public GetTsoIdentityUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ITsoUserStore> tsoUserStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.tsoUserStoreProvider = tsoUserStoreProvider;
  }

  @Override
  public GetTsoIdentityUseCase get() {
    return newInstance(dispatcherProvider.get(), getSessionUseCaseProvider.get(), tsoUserStoreProvider.get());
  }

  public static GetTsoIdentityUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ITsoUserStore> tsoUserStoreProvider) {
    return new GetTsoIdentityUseCase_Factory(dispatcherProvider, getSessionUseCaseProvider, tsoUserStoreProvider);
  }

  public static GetTsoIdentityUseCase newInstance(CoroutineDispatcher dispatcher,
      GetSessionUseCase getSessionUseCase, ITsoUserStore tsoUserStore) {
    // Arguments follow the use case constructor order: dispatcher, session use case, then user
    // store.
    return new GetTsoIdentityUseCase(dispatcher, getSessionUseCase, tsoUserStore);
  }
}
