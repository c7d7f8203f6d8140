/*
 * Backs the GameListViewModelFactory interface: create(source) hands the source string to
 * GameListViewModel_Factory.get, which adds the two injected use cases. The static creators wrap
 * one Impl in InstanceFactory, giving a provider that always returns that Impl, typed either as
 * javax.inject.Provider or dagger.internal.Provider.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GameListViewModelFactory_Impl implements GameListViewModelFactory {
  private final GameListViewModel_Factory delegateFactory;

  GameListViewModelFactory_Impl(GameListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameListViewModel create(String source) {
    return delegateFactory.get(source);
  }

  public static Provider<GameListViewModelFactory> create(GameListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameListViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GameListViewModelFactory> createFactoryProvider(
      GameListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameListViewModelFactory_Impl(delegateFactory));
  }
}
