/*
 * Implements AssessmentTypesModelFactory by forwarding each runtime list of
 * AssessmentTypeFetchMetadata to AssessmentTypesViewModel_Factory, which pairs it with an injected
 * GetAssessmentTypesUseCase. Both static creators wrap a new Impl in InstanceFactory, so the
 * returned provider hands out that same Impl on every get. The two creators differ only in which
 * Provider type they return.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import com.talsatec.kiosk_android.medicalforms.data.AssessmentTypeFetchMetadata;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class AssessmentTypesModelFactory_Impl implements AssessmentTypesModelFactory {
  private final AssessmentTypesViewModel_Factory delegateFactory;

  AssessmentTypesModelFactory_Impl(AssessmentTypesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AssessmentTypesViewModel create(
      List<AssessmentTypeFetchMetadata> assessmentTypesFetchMetadata) {
    return delegateFactory.get(assessmentTypesFetchMetadata);
  }

  public static Provider<AssessmentTypesModelFactory> create(
      AssessmentTypesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AssessmentTypesModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AssessmentTypesModelFactory> createFactoryProvider(
      AssessmentTypesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AssessmentTypesModelFactory_Impl(delegateFactory));
  }
}
