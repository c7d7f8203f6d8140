/*
 * Builds IndividualSessionsViewModel objects for Dagger from a single provider of
 * GetTrainingSessionTypesUseCase. create wraps the provider. get() fetches a use case and passes
 * it to newInstance, which calls the view model's constructor.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel;

import com.talsatec.kiosk_android.individualtrainingsessions.usecase.GetTrainingSessionTypesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndividualSessionsViewModel_Factory implements Factory<IndividualSessionsViewModel> {
  private final Provider<GetTrainingSessionTypesUseCase> getTrainingSessionTypesUseCaseProvider;

  public IndividualSessionsViewModel_Factory(
      Provider<GetTrainingSessionTypesUseCase> getTrainingSessionTypesUseCaseProvider) {
    this.getTrainingSessionTypesUseCaseProvider = getTrainingSessionTypesUseCaseProvider;
  }

  @Override
  public IndividualSessionsViewModel get() {
    // A new view model on each call; the use case comes from the provider at that moment.
    return newInstance(getTrainingSessionTypesUseCaseProvider.get());
  }

  public static IndividualSessionsViewModel_Factory create(
      Provider<GetTrainingSessionTypesUseCase> getTrainingSessionTypesUseCaseProvider) {
    return new IndividualSessionsViewModel_Factory(getTrainingSessionTypesUseCaseProvider);
  }

  /**
   * Lets code with a use case in hand build the view model without a provider.
   */
  public static IndividualSessionsViewModel newInstance(
      GetTrainingSessionTypesUseCase getTrainingSessionTypesUseCase) {
    return new IndividualSessionsViewModel(getTrainingSessionTypesUseCase);
  }
}
