/*
 * Creates AthleteGameRpeViewModel for Dagger from a provider of SubmitAthleteGameRpeUseCase.
 * create() only stores the provider. get() resolves the use case and passes it to newInstance,
 * which calls the constructor. Each get() therefore builds a separate view model and asks the
 * provider for the use case once per view model.
 */
package com.talsatec.kiosk_android.games.viewmodel;

import com.talsatec.kiosk_android.games.usecase.SubmitAthleteGameRpeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AthleteGameRpeViewModel_Factory implements Factory<AthleteGameRpeViewModel> {
  private final Provider<SubmitAthleteGameRpeUseCase> submitAthleteGameRPEUseCaseProvider;

  public AthleteGameRpeViewModel_Factory(
      Provider<SubmitAthleteGameRpeUseCase> submitAthleteGameRPEUseCaseProvider) {
    this.submitAthleteGameRPEUseCaseProvider = submitAthleteGameRPEUseCaseProvider;
  }

  @Override
  public AthleteGameRpeViewModel get() {
    return newInstance(submitAthleteGameRPEUseCaseProvider.get());
  }

  public static AthleteGameRpeViewModel_Factory create(
      Provider<SubmitAthleteGameRpeUseCase> submitAthleteGameRPEUseCaseProvider) {
    return new AthleteGameRpeViewModel_Factory(submitAthleteGameRPEUseCaseProvider);
  }

  public static AthleteGameRpeViewModel newInstance(
      SubmitAthleteGameRpeUseCase submitAthleteGameRPEUseCase) {
    return new AthleteGameRpeViewModel(submitAthleteGameRPEUseCase);
  }
}
