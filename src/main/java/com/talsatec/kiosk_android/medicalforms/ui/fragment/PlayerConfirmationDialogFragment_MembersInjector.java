/*
 * Gives a PlayerConfirmationDialogFragment its view-model factory. The provider is stored at
 * construction and resolved only when injectMembers runs, and the result is written straight into
 * the fragment's field.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment;

import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerConfirmationViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerConfirmationDialogFragment_MembersInjector implements MembersInjector<PlayerConfirmationDialogFragment> {
  private final Provider<PlayerConfirmationViewModelFactory> viewModelFactoryProvider;

  public PlayerConfirmationDialogFragment_MembersInjector(
      Provider<PlayerConfirmationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlayerConfirmationDialogFragment> create(
      Provider<PlayerConfirmationViewModelFactory> viewModelFactoryProvider) {
    return new PlayerConfirmationDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Resolves the provider on every call, so a second injection can replace the factory.
   */
  @Override
  public void injectMembers(PlayerConfirmationDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write, which requires the fragment's viewModelFactory field to be visible to this
   * package. It can also be called with a ready factory and no provider.
   */
  public static void injectViewModelFactory(PlayerConfirmationDialogFragment instance,
      PlayerConfirmationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
