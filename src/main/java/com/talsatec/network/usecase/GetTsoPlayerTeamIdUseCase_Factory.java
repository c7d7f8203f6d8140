/*
 * Builds GetTsoPlayerTeamIdUseCase objects from just a coroutine dispatcher and a
 * GetTsoIdentityUseCase. The constructor or create stores both providers. The get method resolves
 * the dispatcher first, then the identity use case, and passes both to newInstance. Unlike the
 * player id and logged-in user factories, it takes no third dependency.
 */
package com.talsatec.network.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTsoPlayerTeamIdUseCase_Factory implements Factory<GetTsoPlayerTeamIdUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider;

  public GetTsoPlayerTeamIdUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getTsoIdentityUseCaseProvider = getTsoIdentityUseCaseProvider;
  }

  @Override
  public GetTsoPlayerTeamIdUseCase get() {
    return newInstance(dispatcherProvider.get(), getTsoIdentityUseCaseProvider.get());
  }

  public static GetTsoPlayerTeamIdUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetTsoIdentityUseCase> getTsoIdentityUseCaseProvider) {
    return new GetTsoPlayerTeamIdUseCase_Factory(dispatcherProvider, getTsoIdentityUseCaseProvider);
  }

  /**
   * Callers that hold both values can build the use case here without any Provider.
   */
  public static GetTsoPlayerTeamIdUseCase newInstance(CoroutineDispatcher dispatcher,
      GetTsoIdentityUseCase getTsoIdentityUseCase) {
    return new GetTsoPlayerTeamIdUseCase(dispatcher, getTsoIdentityUseCase);
  }
}
