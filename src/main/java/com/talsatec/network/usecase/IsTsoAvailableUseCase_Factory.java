/*
 * Builds IsTsoAvailableUseCase objects from a coroutine dispatcher, a GetSessionUseCase and an
 * ITsoSharedPrefs instance. The constructor or create stores the providers once. The get method
 * resolves them left to right and passes them to newInstance, which calls the use case
 * constructor. GetTsoCalendarEventsUseCase_Factory in this document takes a provider of this use
 * case.
 */
package com.talsatec.network.usecase;

import com.talsatec.network.prefs.ITsoSharedPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IsTsoAvailableUseCase_Factory implements Factory<IsTsoAvailableUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<ITsoSharedPrefs> tsoSharedPrefsProvider;

  public IsTsoAvailableUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ITsoSharedPrefs> tsoSharedPrefsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.tsoSharedPrefsProvider = tsoSharedPrefsProvider;
  }

  @Override
  public IsTsoAvailableUseCase get() {
    // The providers are asked again on every call, so repeated calls yield separate use case
    // objects.
    return newInstance(dispatcherProvider.get(), getSessionUseCaseProvider.get(), tsoSharedPrefsProvider.get());
  }

  public static IsTsoAvailableUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ITsoSharedPrefs> tsoSharedPrefsProvider) {
    return new IsTsoAvailableUseCase_Factory(dispatcherProvider, getSessionUseCaseProvider, tsoSharedPrefsProvider);
  }

  public static IsTsoAvailableUseCase newInstance(CoroutineDispatcher dispatcher,
      GetSessionUseCase getSessionUseCase, ITsoSharedPrefs tsoSharedPrefs) {
    return new IsTsoAvailableUseCase(dispatcher, getSessionUseCase, tsoSharedPrefs);
  }
}
