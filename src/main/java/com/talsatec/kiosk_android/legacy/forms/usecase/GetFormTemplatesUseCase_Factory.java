/*
 * Builds GetFormTemplatesUseCase objects for Dagger from two providers, one for a
 * CoroutineDispatcher and one for a QuestionnaireStore. create() and the constructor only store
 * the providers, so nothing is fetched at that point. Each get() resolves both providers and
 * passes the results to newInstance, the one place the use case's constructor is called.
 */
package com.talsatec.kiosk_android.legacy.forms.usecase;

import com.talsatec.kiosk_android.legacy.forms.data.QuestionnaireStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetFormTemplatesUseCase_Factory implements Factory<GetFormTemplatesUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<QuestionnaireStore> questionnaireStoreProvider;

  public GetFormTemplatesUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<QuestionnaireStore> questionnaireStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.questionnaireStoreProvider = questionnaireStoreProvider;
  }

  @Override
  public GetFormTemplatesUseCase get() {
    // The dispatcher is fetched before the store, matching the constructor's parameter order.
    // Whether each fetch returns a fresh or a shared object depends on how that binding is scoped.
    return newInstance(dispatcherProvider.get(), questionnaireStoreProvider.get());
  }

  public static GetFormTemplatesUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<QuestionnaireStore> questionnaireStoreProvider) {
    return new GetFormTemplatesUseCase_Factory(dispatcherProvider, questionnaireStoreProvider);
  }

  public static GetFormTemplatesUseCase newInstance(CoroutineDispatcher dispatcher,
      QuestionnaireStore questionnaireStore) {
    return new GetFormTemplatesUseCase(dispatcher, questionnaireStore);
  }
}
