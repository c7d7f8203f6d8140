/*
 * Builds GetTsoCalendarEventsUseCase objects from a coroutine dispatcher, an IsTsoAvailableUseCase
 * and an ITsoCalendarStore, each taken from its own provider. The fields are set once by the
 * constructor or create. The get method resolves the three in order and passes them to
 * newInstance. By its types, the calendar use case depends on IsTsoAvailableUseCase, which in turn
 * needs a GetSessionUseCase.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.store.calendar.ITsoCalendarStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTsoCalendarEventsUseCase_Factory implements Factory<GetTsoCalendarEventsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IsTsoAvailableUseCase> isTsoAvailableUseCaseProvider;

  private final Provider<ITsoCalendarStore> tsoCalendarStoreProvider;

  public GetTsoCalendarEventsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IsTsoAvailableUseCase> isTsoAvailableUseCaseProvider,
      Provider<ITsoCalendarStore> tsoCalendarStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.isTsoAvailableUseCaseProvider = isTsoAvailableUseCaseProvider;
    this.tsoCalendarStoreProvider = tsoCalendarStoreProvider;
  }

  @Override
  public GetTsoCalendarEventsUseCase get() {
    // Each call asks all three providers again and builds a new use case, so nothing is cached in
    // this factory.
    return newInstance(dispatcherProvider.get(), isTsoAvailableUseCaseProvider.get(), tsoCalendarStoreProvider.get());
  }

  public static GetTsoCalendarEventsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IsTsoAvailableUseCase> isTsoAvailableUseCaseProvider,
      Provider<ITsoCalendarStore> tsoCalendarStoreProvider) {
    return new GetTsoCalendarEventsUseCase_Factory(dispatcherProvider, isTsoAvailableUseCaseProvider, tsoCalendarStoreProvider);
  }

  public static GetTsoCalendarEventsUseCase newInstance(CoroutineDispatcher dispatcher,
      IsTsoAvailableUseCase isTsoAvailableUseCase, ITsoCalendarStore tsoCalendarStore) {
    return new GetTsoCalendarEventsUseCase(dispatcher, isTsoAvailableUseCase, tsoCalendarStore);
  }
}
