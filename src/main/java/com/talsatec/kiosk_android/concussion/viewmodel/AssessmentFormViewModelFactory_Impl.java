/*
 * Adapts AssessmentFormViewModel_Factory to the AssessmentFormViewModelFactory interface, so
 * callers can request a view model by passing the athlete, assessment type and dispatcher values.
 * create forwards each call unchanged to the wrapped factory's get(). Each static builder wraps
 * one new adapter in an InstanceFactory, whose provider hands back that same adapter every time.
 */
package com.talsatec.kiosk_android.concussion.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AssessmentFormViewModelFactory_Impl implements AssessmentFormViewModelFactory {
  private final AssessmentFormViewModel_Factory delegateFactory;

  AssessmentFormViewModelFactory_Impl(AssessmentFormViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AssessmentFormViewModel create(int athleteId, int assessmentTypeId,
      String assessmentTypeName, String assessmentTypeFormType, CoroutineDispatcher dispatcher) {
    return delegateFactory.get(athleteId, assessmentTypeId, assessmentTypeName, assessmentTypeFormType, dispatcher);
  }

  public static Provider<AssessmentFormViewModelFactory> create(
      AssessmentFormViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AssessmentFormViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AssessmentFormViewModelFactory> createFactoryProvider(
      AssessmentFormViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AssessmentFormViewModelFactory_Impl(delegateFactory));
  }
}
