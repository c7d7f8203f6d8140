/*
 * Builds GetAssessmentTypesUseCase for Dagger from a CoroutineDispatcher and an
 * IAssessmentTypesStore. The factory holds Providers rather than values, so get asks both of them
 * again on every call. Whether the use case receives shared or fresh dependencies depends on how
 * those providers are scoped. newInstance skips the providers for callers that already hold the
 * arguments.
 */
package com.talsatec.kiosk_android.medicalforms.usecase;

import com.talsatec.kiosk_android.medicalforms.data.IAssessmentTypesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAssessmentTypesUseCase_Factory implements Factory<GetAssessmentTypesUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IAssessmentTypesStore> assessmentTypesStoreProvider;

  public GetAssessmentTypesUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IAssessmentTypesStore> assessmentTypesStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.assessmentTypesStoreProvider = assessmentTypesStoreProvider;
  }

  @Override
  public GetAssessmentTypesUseCase get() {
    // Dispatcher before store, the order the use case constructor expects.
    return newInstance(dispatcherProvider.get(), assessmentTypesStoreProvider.get());
  }

  public static GetAssessmentTypesUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IAssessmentTypesStore> assessmentTypesStoreProvider) {
    return new GetAssessmentTypesUseCase_Factory(dispatcherProvider, assessmentTypesStoreProvider);
  }

  public static GetAssessmentTypesUseCase newInstance(CoroutineDispatcher dispatcher,
      IAssessmentTypesStore assessmentTypesStore) {
    return new GetAssessmentTypesUseCase(dispatcher, assessmentTypesStore);
  }
}
