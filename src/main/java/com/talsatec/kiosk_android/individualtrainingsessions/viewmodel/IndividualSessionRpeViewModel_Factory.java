/*
 * Builds IndividualSessionRpeViewModel objects for Dagger from a single provider of
 * SubmitIndividualSessionRpeUseCase. create wraps that provider. get() fetches a use case and
 * passes it to newInstance, which calls the view model's constructor.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel;

import com.talsatec.kiosk_android.individualtrainingsessions.usecase.SubmitIndividualSessionRpeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndividualSessionRpeViewModel_Factory implements Factory<IndividualSessionRpeViewModel> {
  private final Provider<SubmitIndividualSessionRpeUseCase> submitIndividualSessionRpeUseCaseProvider;

  public IndividualSessionRpeViewModel_Factory(
      Provider<SubmitIndividualSessionRpeUseCase> submitIndividualSessionRpeUseCaseProvider) {
    this.submitIndividualSessionRpeUseCaseProvider = submitIndividualSessionRpeUseCaseProvider;
  }

  @Override
  public IndividualSessionRpeViewModel get() {
    // Each call yields a new view model, built on whatever use case the provider returns at that
    // moment.
    return newInstance(submitIndividualSessionRpeUseCaseProvider.get());
  }

  public static IndividualSessionRpeViewModel_Factory create(
      Provider<SubmitIndividualSessionRpeUseCase> submitIndividualSessionRpeUseCaseProvider) {
    return new IndividualSessionRpeViewModel_Factory(submitIndividualSessionRpeUseCaseProvider);
  }

  /**
   * Static constructor path for callers that already hold a use case.
   */
  public static IndividualSessionRpeViewModel newInstance(
      SubmitIndividualSessionRpeUseCase submitIndividualSessionRpeUseCase) {
    return new IndividualSessionRpeViewModel(submitIndividualSessionRpeUseCase);
  }
}
