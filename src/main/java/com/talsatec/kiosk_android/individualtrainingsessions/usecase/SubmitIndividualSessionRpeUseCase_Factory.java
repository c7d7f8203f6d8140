/*
 * Produces SubmitIndividualSessionRpeUseCase objects for Dagger. It pairs a CoroutineDispatcher
 * with a TrainingSessionStore: create stores both providers, and get() takes one value from each
 * and forwards them to newInstance. newInstance calls the constructor with the dispatcher first
 * and the store second.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.usecase;

import com.talsatec.kiosk_android.individualtrainingsessions.data.TrainingSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitIndividualSessionRpeUseCase_Factory implements Factory<SubmitIndividualSessionRpeUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TrainingSessionStore> trainingSessionStoreProvider;

  public SubmitIndividualSessionRpeUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TrainingSessionStore> trainingSessionStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.trainingSessionStoreProvider = trainingSessionStoreProvider;
  }

  @Override
  public SubmitIndividualSessionRpeUseCase get() {
    // A new use case per call. The dispatcher is fetched before the store, so a failing dispatcher
    // provider means the store provider is never asked.
    return newInstance(dispatcherProvider.get(), trainingSessionStoreProvider.get());
  }

  public static SubmitIndividualSessionRpeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TrainingSessionStore> trainingSessionStoreProvider) {
    return new SubmitIndividualSessionRpeUseCase_Factory(dispatcherProvider, trainingSessionStoreProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, bypassing the providers.
   */
  public static SubmitIndividualSessionRpeUseCase newInstance(CoroutineDispatcher dispatcher,
      TrainingSessionStore trainingSessionStore) {
    return new SubmitIndividualSessionRpeUseCase(dispatcher, trainingSessionStore);
  }
}
