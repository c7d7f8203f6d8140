/*
 * Constructs GetLinkedInjuriesUseCase from a CoroutineDispatcher and the athlete picker's
 * AthletesStore, both resolved through Providers. create only wraps the two providers, and nothing
 * is fetched until get. get queries each provider once per call and hands the results to
 * newInstance, so every get yields a new use case.
 */
package com.talsatec.kiosk_android.medicalforms.usecase;

import com.talsatec.kiosk_android.athletepicker.data.AthletesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLinkedInjuriesUseCase_Factory implements Factory<GetLinkedInjuriesUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AthletesStore> athletesStoreProvider;

  /**
   * Keeps the providers unresolved, so building this factory never calls either of them.
   */
  public GetLinkedInjuriesUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AthletesStore> athletesStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.athletesStoreProvider = athletesStoreProvider;
  }

  @Override
  public GetLinkedInjuriesUseCase get() {
    return newInstance(dispatcherProvider.get(), athletesStoreProvider.get());
  }

  public static GetLinkedInjuriesUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AthletesStore> athletesStoreProvider) {
    return new GetLinkedInjuriesUseCase_Factory(dispatcherProvider, athletesStoreProvider);
  }

  public static GetLinkedInjuriesUseCase newInstance(CoroutineDispatcher dispatcher,
      AthletesStore athletesStore) {
    return new GetLinkedInjuriesUseCase(dispatcher, athletesStore);
  }
}
