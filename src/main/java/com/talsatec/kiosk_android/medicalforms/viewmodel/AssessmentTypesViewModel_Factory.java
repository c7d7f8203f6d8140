/*
 * Builds AssessmentTypesViewModel from an injected GetAssessmentTypesUseCase plus a list of
 * AssessmentTypeFetchMetadata supplied by the caller. It does not implement Dagger's Factory,
 * because get needs that runtime argument; AssessmentTypesModelFactory_Impl is one caller that
 * supplies it.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata;
import com.talsatec.kiosk_android.medicalforms.usecase.GetAssessmentTypesUseCase;

import java.util.List;

import javax.inject.Provider;

public final class AssessmentTypesViewModel_Factory {
  private final Provider<GetAssessmentTypesUseCase> getAssessmentTypesUseCaseProvider;

  public AssessmentTypesViewModel_Factory(
      Provider<GetAssessmentTypesUseCase> getAssessmentTypesUseCaseProvider) {
    this.getAssessmentTypesUseCaseProvider = getAssessmentTypesUseCaseProvider;
  }

  /**
   * Resolves the use case afresh on each call and passes the list through as given, so an empty
   * list reaches the view model unchanged.
   */
  public AssessmentTypesViewModel get(
      List<AssessmentTypeFetchMetadata> assessmentTypesFetchMetadata) {
    return newInstance(getAssessmentTypesUseCaseProvider.get(), assessmentTypesFetchMetadata);
  }

  public static AssessmentTypesViewModel_Factory create(
      Provider<GetAssessmentTypesUseCase> getAssessmentTypesUseCaseProvider) {
    return new AssessmentTypesViewModel_Factory(getAssessmentTypesUseCaseProvider);
  }

  public static AssessmentTypesViewModel newInstance(GetAssessmentTypesUseCase getAssessmentTypesUseCase,
      List<AssessmentTypeFetchMetadata> assessmentTypesFetchMetadata) {
    return new AssessmentTypesViewModel(getAssessmentTypesUseCase, assessmentTypesFetchMetadata);
  }
}
