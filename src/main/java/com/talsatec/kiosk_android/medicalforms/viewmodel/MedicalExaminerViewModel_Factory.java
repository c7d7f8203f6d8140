/*
 * Supplies MedicalExaminerViewModel to Dagger from a Provider of GetMedicalExaminersUseCase.
 * Unlike the game list and assessment types view models, it needs no runtime argument, so it
 * implements Factory and get takes no parameters. Each call resolves the use case provider anew
 * and builds a new view model.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import com.talsatec.kiosk_android.medicalforms.usecase.GetMedicalExaminersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalExaminerViewModel_Factory implements Factory<MedicalExaminerViewModel> {
  private final Provider<GetMedicalExaminersUseCase> getMedicalExaminersUseCaseProvider;

  public MedicalExaminerViewModel_Factory(
      Provider<GetMedicalExaminersUseCase> getMedicalExaminersUseCaseProvider) {
    this.getMedicalExaminersUseCaseProvider = getMedicalExaminersUseCaseProvider;
  }

  @Override
  public MedicalExaminerViewModel get() {
    return newInstance(getMedicalExaminersUseCaseProvider.get());
  }

  public static MedicalExaminerViewModel_Factory create(
      Provider<GetMedicalExaminersUseCase> getMedicalExaminersUseCaseProvider) {
    return new MedicalExaminerViewModel_Factory(getMedicalExaminersUseCaseProvider);
  }

  /**
   * Plain constructor call for callers that already hold the use case.
   */
  public static MedicalExaminerViewModel newInstance(
      GetMedicalExaminersUseCase getMedicalExaminersUseCase) {
    return new MedicalExaminerViewModel(getMedicalExaminersUseCase);
  }
}
