/*
 * Wires GetMedicalExaminersUseCase to its CoroutineDispatcher and an IMedicalExaminerStore from
 * the shared forms feature. create wraps the two providers. On each call, get resolves the
 * dispatcher and then the store, and passes both to newInstance, which calls the constructor
 * directly.
 */
package com.talsatec.kiosk_android.medicalforms.usecase;

import com.talsatec.feature.forms.data.network.IMedicalExaminerStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMedicalExaminersUseCase_Factory implements Factory<GetMedicalExaminersUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IMedicalExaminerStore> medicalExaminerStoreProvider;

  public GetMedicalExaminersUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMedicalExaminerStore> medicalExaminerStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.medicalExaminerStoreProvider = medicalExaminerStoreProvider;
  }

  @Override
  public GetMedicalExaminersUseCase get() {
    return newInstance(dispatcherProvider.get(), medicalExaminerStoreProvider.get());
  }

  public static GetMedicalExaminersUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMedicalExaminerStore> medicalExaminerStoreProvider) {
    return new GetMedicalExaminersUseCase_Factory(dispatcherProvider, medicalExaminerStoreProvider);
  }

  /**
   * Callable directly with ready-made arguments; it adds no checks and passes both straight to the
   * constructor.
   */
  public static GetMedicalExaminersUseCase newInstance(CoroutineDispatcher dispatcher,
      IMedicalExaminerStore medicalExaminerStore) {
    return new GetMedicalExaminersUseCase(dispatcher, medicalExaminerStore);
  }
}
