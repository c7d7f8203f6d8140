/*
 * Creates SetActiveSquadUseCase objects for Dagger, wiring a coroutine dispatcher and an
 * IOrgSquadManager into its constructor. Both dependencies stay behind Providers until get runs,
 * which passes their resolved values to newInstance. create is the static entry point that bundles
 * the providers, and newInstance constructs the use case directly.
 */
package com.talsatec.feature.common.usecase;

import com.talsatec.feature.common.user.IOrgSquadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetActiveSquadUseCase_Factory implements Factory<SetActiveSquadUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IOrgSquadManager> orgSquadManagerProvider;

  public SetActiveSquadUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.orgSquadManagerProvider = orgSquadManagerProvider;
  }

  @Override
  public SetActiveSquadUseCase get() {
    return newInstance(dispatcherProvider.get(), orgSquadManagerProvider.get());
  }

  public static SetActiveSquadUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IOrgSquadManager> orgSquadManagerProvider) {
    return new SetActiveSquadUseCase_Factory(dispatcherProvider, orgSquadManagerProvider);
  }

  /**
   * Builds a new SetActiveSquadUseCase on every call, passing the dispatcher first and the manager
   * second, matching the constructor's parameter order.
   */
  public static SetActiveSquadUseCase newInstance(CoroutineDispatcher dispatcher,
      IOrgSquadManager orgSquadManager) {
    return new SetActiveSquadUseCase(dispatcher, orgSquadManager);
  }
}
