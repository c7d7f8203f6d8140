/*
 * Supplies SubmitAthleteGameRpeUseCase to Dagger from a CoroutineDispatcher and a
 * TrainingSessionStore. The store comes from the individual training sessions data package, not
 * from the games one. create() just captures the providers. get() resolves both on every call and
 * passes them to newInstance, which calls the constructor.
 */
package com.talsatec.kiosk_android.games.usecase;

import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitAthleteGameRpeUseCase_Factory implements Factory<SubmitAthleteGameRpeUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TrainingSessionStore> trainingSessionStoreProvider;

  public SubmitAthleteGameRpeUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TrainingSessionStore> trainingSessionStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.trainingSessionStoreProvider = trainingSessionStoreProvider;
  }

  @Override
  public SubmitAthleteGameRpeUseCase get() {
    // Nothing is cached here, so each get() yields a new use case. Any sharing of one instance has
    // to come from how this factory is wrapped in the component.
    return newInstance(dispatcherProvider.get(), trainingSessionStoreProvider.get());
  }

  public static SubmitAthleteGameRpeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TrainingSessionStore> trainingSessionStoreProvider) {
    return new SubmitAthleteGameRpeUseCase_Factory(dispatcherProvider, trainingSessionStoreProvider);
  }

  public static SubmitAthleteGameRpeUseCase newInstance(CoroutineDispatcher dispatcher,
      TrainingSessionStore trainingSessionStore) {
    return new SubmitAthleteGameRpeUseCase(dispatcher, trainingSessionStore);
  }
}
