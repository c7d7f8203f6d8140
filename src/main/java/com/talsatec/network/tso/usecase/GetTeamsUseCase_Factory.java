/*
 * Builds GetTeamsUseCase objects for Dagger from two providers, one for a coroutine dispatcher and
 * one for an ITsoUserStore. The constructor or create stores both providers in final fields. Each
 * get call asks both providers for a value and passes the results to newInstance, which calls the
 * use case constructor.
 */
package com.talsatec.network.tso.usecase;

import com.talsatec.network.store.user.ITsoUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTeamsUseCase_Factory implements Factory<GetTeamsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ITsoUserStore> tsoUserStoreProvider;

  public GetTeamsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ITsoUserStore> tsoUserStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.tsoUserStoreProvider = tsoUserStoreProvider;
  }

  @Override
  public GetTeamsUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher is fetched before the store on
    // every call, and each call builds a new use case.
    return newInstance(dispatcherProvider.get(), tsoUserStoreProvider.get());
  }

  public static GetTeamsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ITsoUserStore> tsoUserStoreProvider) {
    return new GetTeamsUseCase_Factory(dispatcherProvider, tsoUserStoreProvider);
  }

  public static GetTeamsUseCase newInstance(CoroutineDispatcher dispatcher,
      ITsoUserStore tsoUserStore) {
    return new GetTeamsUseCase(dispatcher, tsoUserStore);
  }
}
