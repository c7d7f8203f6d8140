/*
 * Builds GetSquadsUseCase instances for Dagger from a coroutine dispatcher and an
 * IOrgSquadManager, each pulled from its Provider only when get is called. create wraps the two
 * providers, and newInstance lets a caller that already holds both dependencies construct the use
 * case directly.
 */
package com.talsatec.feature.common.usecase;

import com.talsatec.feature.common.user.IOrgSquadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSquadsUseCase_Factory implements Factory<GetSquadsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IOrgSquadManager> orgSquadManagerProvider;

  public GetSquadsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.orgSquadManagerProvider = orgSquadManagerProvider;
  }

  /**
   * Resolves both providers again on each call, dispatcher first, so every call returns a new
   * GetSquadsUseCase.
   */
  @Override
  public GetSquadsUseCase get() {
    return newInstance(dispatcherProvider.get(), orgSquadManagerProvider.get());
  }

  public static GetSquadsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider) {
    return new GetSquadsUseCase_Factory(dispatcherProvider, orgSquadManagerProvider);
  }

  public static GetSquadsUseCase newInstance(CoroutineDispatcher dispatcher,
      IOrgSquadManager orgSquadManager) {
    return new GetSquadsUseCase(dispatcher, orgSquadManager);
  }
}
