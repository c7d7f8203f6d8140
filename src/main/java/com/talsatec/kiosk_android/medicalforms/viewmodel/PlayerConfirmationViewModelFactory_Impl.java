/*
 * Implements PlayerConfirmationViewModelFactory by forwarding each create call to a
 * PlayerConfirmationDialogViewModel_Factory. Callers pass only player values, and the delegate
 * supplies the injected use case. Both static methods wrap a single new instance in a provider
 * that returns that same instance on every request.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerConfirmationViewModelFactory_Impl implements PlayerConfirmationViewModelFactory {
  private final PlayerConfirmationDialogViewModel_Factory delegateFactory;

  PlayerConfirmationViewModelFactory_Impl(
      PlayerConfirmationDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerConfirmationDialogViewModel create(int playerId, String playerAvatarUrl,
      String playerFullName, String playerPosition, boolean linkedInjuryRequired) {
    // Arguments keep their order, and the delegate fetches the use case again on each call.
    return delegateFactory.get(playerId, playerAvatarUrl, playerFullName, playerPosition, linkedInjuryRequired);
  }

  public static Provider<PlayerConfirmationViewModelFactory> create(
      PlayerConfirmationDialogViewModel_Factory delegateFactory) {
    // InstanceFactory holds this one object, so every lookup gets the same factory.
    return InstanceFactory.create(new PlayerConfirmationViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but is typed as dagger.internal.Provider for callers that need that
   * interface.
   */
  public static dagger.internal.Provider<PlayerConfirmationViewModelFactory> createFactoryProvider(
      PlayerConfirmationDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerConfirmationViewModelFactory_Impl(delegateFactory));
  }
}
