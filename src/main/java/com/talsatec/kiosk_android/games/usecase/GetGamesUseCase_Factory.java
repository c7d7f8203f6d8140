/*
 * Supplies GetGamesUseCase to Dagger by pairing a CoroutineDispatcher with a GamesStore. create()
 * only stores the two providers. get() resolves both on each call and forwards them to
 * newInstance, the one place that invokes the constructor. Other code can also call newInstance to
 * build the use case from plain values without providers.
 */
package com.talsatec.kiosk_android.games.usecase;

import com.talsatec.kiosk_android.games.data.GamesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetGamesUseCase_Factory implements Factory<GetGamesUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GamesStore> gamesStoreProvider;

  public GetGamesUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GamesStore> gamesStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.gamesStoreProvider = gamesStoreProvider;
  }

  @Override
  public GetGamesUseCase get() {
    // The dispatcher is resolved before the store, matching the constructor's argument order.
    return newInstance(dispatcherProvider.get(), gamesStoreProvider.get());
  }

  public static GetGamesUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GamesStore> gamesStoreProvider) {
    return new GetGamesUseCase_Factory(dispatcherProvider, gamesStoreProvider);
  }

  public static GetGamesUseCase newInstance(CoroutineDispatcher dispatcher,
      GamesStore gamesStore) {
    return new GetGamesUseCase(dispatcher, gamesStore);
  }
}
