/*
 * Builds GetKioskTrainingSessionsUseCase objects for Dagger. The constructor stores two providers.
 * Each get() call asks them for a CoroutineDispatcher and a TrainingSessionStore and passes both
 * to newInstance, which runs the use case constructor. Whether get() returns shared or fresh
 * dependencies depends on the providers passed to create, not on this class.
 */
package com.talsatec.kiosk_android.trainingsessions.usecase;

import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetKioskTrainingSessionsUseCase_Factory implements Factory<GetKioskTrainingSessionsUseCase> {
  /**
   * Read on every get() call and never cached here, so the provider's own scoping decides whether
   * the dispatcher instance is reused.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TrainingSessionStore> trainingSessionStoreProvider;

  public GetKioskTrainingSessionsUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TrainingSessionStore> trainingSessionStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.trainingSessionStoreProvider = trainingSessionStoreProvider;
  }

  @Override
  public GetKioskTrainingSessionsUseCase get() {
    // The dispatcher is fetched before the store, matching the order of newInstance's parameters.
    return newInstance(dispatcherProvider.get(), trainingSessionStoreProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers in a new factory and resolves nothing
   * yet.
   */
  public static GetKioskTrainingSessionsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TrainingSessionStore> trainingSessionStoreProvider) {
    return new GetKioskTrainingSessionsUseCase_Factory(dispatcherProvider, trainingSessionStoreProvider);
  }

  /**
   * Lets callers build the use case from ready instances, with no providers involved.
   */
  public static GetKioskTrainingSessionsUseCase newInstance(CoroutineDispatcher dispatcher,
      TrainingSessionStore trainingSessionStore) {
    return new GetKioskTrainingSessionsUseCase(dispatcher, trainingSessionStore);
  }
}
