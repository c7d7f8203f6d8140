/*
 * Supplies TrainingSessionsViewModel instances. get() resolves one GetKioskTrainingSessionsUseCase
 * from the stored provider and passes it to newInstance, which calls the view model constructor.
 * create only wraps a provider, so resolution is deferred until get(). The chain runs from the
 * view model through the use case to a dispatcher and a TrainingSessionStore.
 */
package com.talsatec.kiosk_android.trainingsessions.viewmodel;

import com.talsatec.kiosk_android.trainingsessions.usecase.GetKioskTrainingSessionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingSessionsViewModel_Factory implements Factory<TrainingSessionsViewModel> {
  /**
   * Queried on every get() call; whether the same use case is reused depends on the provider's
   * scope.
   */
  private final Provider<GetKioskTrainingSessionsUseCase> getKioskTrainingSessionsUseCaseProvider;

  public TrainingSessionsViewModel_Factory(
      Provider<GetKioskTrainingSessionsUseCase> getKioskTrainingSessionsUseCaseProvider) {
    this.getKioskTrainingSessionsUseCaseProvider = getKioskTrainingSessionsUseCaseProvider;
  }

  @Override
  public TrainingSessionsViewModel get() {
    // Each call constructs a new view model object.
    return newInstance(getKioskTrainingSessionsUseCaseProvider.get());
  }

  public static TrainingSessionsViewModel_Factory create(
      Provider<GetKioskTrainingSessionsUseCase> getKioskTrainingSessionsUseCaseProvider) {
    return new TrainingSessionsViewModel_Factory(getKioskTrainingSessionsUseCaseProvider);
  }

  public static TrainingSessionsViewModel newInstance(
      GetKioskTrainingSessionsUseCase getKioskTrainingSessionsUseCase) {
    // Builds the view model directly from a supplied use case, bypassing providers.
    return new TrainingSessionsViewModel(getKioskTrainingSessionsUseCase);
  }
}
