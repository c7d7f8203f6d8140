/*
 * Supplies TrainingSessionRpeViewModel instances. get() resolves one
 * SubmitTrainingSessionRpeUseCase from the stored provider and builds the view model around it
 * through newInstance. create wraps a provider in a new factory, and newInstance builds directly
 * from an existing use case. The view model therefore depends only on that use case, which in turn
 * needs a dispatcher and a TrainingSessionStore.
 */
package com.talsatec.kiosk_android.trainingsessions.viewmodel;

import com.talsatec.kiosk_android.trainingsessions.usecase.SubmitTrainingSessionRpeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingSessionRpeViewModel_Factory implements Factory<TrainingSessionRpeViewModel> {
  /**
   * Resolved once per get() call, so each view model built here receives the use case instance the
   * provider returns at that moment.
   */
  private final Provider<SubmitTrainingSessionRpeUseCase> submitTrainingSessionRpeUseCaseProvider;

  public TrainingSessionRpeViewModel_Factory(
      Provider<SubmitTrainingSessionRpeUseCase> submitTrainingSessionRpeUseCaseProvider) {
    this.submitTrainingSessionRpeUseCaseProvider = submitTrainingSessionRpeUseCaseProvider;
  }

  @Override
  public TrainingSessionRpeViewModel get() {
    // Returns a new view model on every call; this class does no caching.
    return newInstance(submitTrainingSessionRpeUseCaseProvider.get());
  }

  public static TrainingSessionRpeViewModel_Factory create(
      Provider<SubmitTrainingSessionRpeUseCase> submitTrainingSessionRpeUseCaseProvider) {
    return new TrainingSessionRpeViewModel_Factory(submitTrainingSessionRpeUseCaseProvider);
  }

  public static TrainingSessionRpeViewModel newInstance(
      SubmitTrainingSessionRpeUseCase submitTrainingSessionRpeUseCase) {
    // Plain constructor call, usable outside the injection graph, for example with a hand-built
    // use case.
    return new TrainingSessionRpeViewModel(submitTrainingSessionRpeUseCase);
  }
}
