/*
 * Creates RefreshSquadsFormStatusUseCase from a CoroutineDispatcher and the forms feature's
 * GetFormStatusUseCase. GetSquadsWithFormStatusUseCase_Factory also takes a GetFormStatusUseCase,
 * but each factory calls its own provider. Whether the two use cases see one instance therefore
 * depends on how that binding is scoped.
 */
package com.talsatec.kiosk_android.medicalforms.usecase;

import com.talsatec.feature.forms.usecase.GetFormStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RefreshSquadsFormStatusUseCase_Factory implements Factory<RefreshSquadsFormStatusUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetFormStatusUseCase> getFormStatusUseCaseProvider;

  public RefreshSquadsFormStatusUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetFormStatusUseCase> getFormStatusUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getFormStatusUseCaseProvider = getFormStatusUseCaseProvider;
  }

  @Override
  public RefreshSquadsFormStatusUseCase get() {
    // Both providers are asked anew on each call, the dispatcher first.
    return newInstance(dispatcherProvider.get(), getFormStatusUseCaseProvider.get());
  }

  public static RefreshSquadsFormStatusUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetFormStatusUseCase> getFormStatusUseCaseProvider) {
    return new RefreshSquadsFormStatusUseCase_Factory(dispatcherProvider, getFormStatusUseCaseProvider);
  }

  public static RefreshSquadsFormStatusUseCase newInstance(CoroutineDispatcher dispatcher,
      GetFormStatusUseCase getFormStatusUseCase) {
    // Direct constructor call without any provider lookup.
    return new RefreshSquadsFormStatusUseCase(dispatcher, getFormStatusUseCase);
  }
}
