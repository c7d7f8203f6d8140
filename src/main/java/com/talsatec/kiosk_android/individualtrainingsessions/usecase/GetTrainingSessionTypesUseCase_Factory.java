/*
 * Creates GetTrainingSessionTypesUseCase objects for Dagger from a CoroutineDispatcher and a
 * TrainingSessionStore. create keeps the two providers. Each get() takes one value from each and
 * passes them to newInstance, which calls the constructor with the dispatcher first and the store
 * second.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.usecase;

import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTrainingSessionTypesUseCase_Factory implements Factory<GetTrainingSessionTypesUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TrainingSessionStore> trainingSessionStoreProvider;

  public GetTrainingSessionTypesUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TrainingSessionStore> trainingSessionStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.trainingSessionStoreProvider = trainingSessionStoreProvider;
  }

  @Override
  public GetTrainingSessionTypesUseCase get() {
    // Returns a fresh use case on each call. Whether use cases share a store depends on the scope
    // behind trainingSessionStoreProvider.
    return newInstance(dispatcherProvider.get(), trainingSessionStoreProvider.get());
  }

  public static GetTrainingSessionTypesUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TrainingSessionStore> trainingSessionStoreProvider) {
    return new GetTrainingSessionTypesUseCase_Factory(dispatcherProvider, trainingSessionStoreProvider);
  }

  /**
   * Static, so code holding both objects can build the use case without any providers.
   */
  public static GetTrainingSessionTypesUseCase newInstance(CoroutineDispatcher dispatcher,
      TrainingSessionStore trainingSessionStore) {
    return new GetTrainingSessionTypesUseCase(dispatcher, trainingSessionStore);
  }
}
