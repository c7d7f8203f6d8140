/*
 * Creates GamesViewModel for Dagger from a GetGamesUseCase provider. create() stores the provider.
 * get() resolves it and calls newInstance, the static path that invokes the constructor. Each
 * get() call builds a separate view model.
 */
package com.talsatec.kiosk_android.games.viewmodel;

import com.talsatec.kiosk_android.games.usecase.GetGamesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesViewModel_Factory implements Factory<GamesViewModel> {
  private final Provider<GetGamesUseCase> getGamesUseCaseProvider;

  public GamesViewModel_Factory(Provider<GetGamesUseCase> getGamesUseCaseProvider) {
    this.getGamesUseCaseProvider = getGamesUseCaseProvider;
  }

  @Override
  public GamesViewModel get() {
    return newInstance(getGamesUseCaseProvider.get());
  }

  public static GamesViewModel_Factory create(
      Provider<GetGamesUseCase> getGamesUseCaseProvider) {
    return new GamesViewModel_Factory(getGamesUseCaseProvider);
  }

  public static GamesViewModel newInstance(GetGamesUseCase getGamesUseCase) {
    return new GamesViewModel(getGamesUseCase);
  }
}
