/*
 * Builds SubmitConcussionFormUseCase objects from a coroutine dispatcher and a FormsStore. get()
 * pulls one of each from the stored providers and passes them to newInstance, which calls the
 * constructor. Nothing is cached here, so every get() returns a new use case.
 */
package com.talsatec.kiosk_android.concussion.usecase;

import com.talsatec.feature.forms.data.network.FormsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitConcussionFormUseCase_Factory implements Factory<SubmitConcussionFormUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FormsStore> formsStoreProvider;

  public SubmitConcussionFormUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FormsStore> formsStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.formsStoreProvider = formsStoreProvider;
  }

  @Override
  public SubmitConcussionFormUseCase get() {
    return newInstance(dispatcherProvider.get(), formsStoreProvider.get());
  }

  public static SubmitConcussionFormUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<FormsStore> formsStoreProvider) {
    return new SubmitConcussionFormUseCase_Factory(dispatcherProvider, formsStoreProvider);
  }

  /**
   * Lets callers build the use case without providers when both dependencies are already at hand.
   */
  public static SubmitConcussionFormUseCase newInstance(CoroutineDispatcher dispatcher,
      FormsStore formsStore) {
    return new SubmitConcussionFormUseCase(dispatcher, formsStore);
  }
}
