/*
 * Adapts PlayerListViewModelFactory onto PlayerListViewModel_Factory, wrapping one instance in a
 * provider that hands back that same object each time.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerListViewModelFactory_Impl implements PlayerListViewModelFactory {
  private final PlayerListViewModel_Factory delegateFactory;

  PlayerListViewModelFactory_Impl(PlayerListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerListViewModel create(int formId, String eventDescription, String eventValue,
      boolean isAthletesFiltered) {
    // The interface takes the description before the value, while the delegate takes the value
    // before the label, so the two strings change places here. For example, create(3, "Match",
    // "m1", true) becomes get(3, "m1", "Match", true), which sends the description into
    // eventLabel.
    return delegateFactory.get(formId, eventValue, eventDescription, isAthletesFiltered);
  }

  public static Provider<PlayerListViewModelFactory> create(
      PlayerListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerListViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Does the same wrapping as create, typed for dagger.internal.Provider.
   */
  public static dagger.internal.Provider<PlayerListViewModelFactory> createFactoryProvider(
      PlayerListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerListViewModelFactory_Impl(delegateFactory));
  }
}
