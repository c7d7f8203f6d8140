/*
 * Sets a PlayerListFragment's form launcher and view-model factory from two Dagger providers.
 * injectMembers resolves the launcher first and then the factory, and assigns each through a
 * static helper that writes the fragment's field directly.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment;

import com.talsatec.feature.forms.ui.FormLauncher;
import com.talsatec.kiosk_android.medicalforms.viewmodel.PlayerListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerListFragment_MembersInjector implements MembersInjector<PlayerListFragment> {
  private final Provider<FormLauncher> formLauncherProvider;

  private final Provider<PlayerListViewModelFactory> viewModelFactoryProvider;

  public PlayerListFragment_MembersInjector(Provider<FormLauncher> formLauncherProvider,
      Provider<PlayerListViewModelFactory> viewModelFactoryProvider) {
    this.formLauncherProvider = formLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlayerListFragment> create(
      Provider<FormLauncher> formLauncherProvider,
      Provider<PlayerListViewModelFactory> viewModelFactoryProvider) {
    return new PlayerListFragment_MembersInjector(formLauncherProvider, viewModelFactoryProvider);
  }

  /**
   * If the launcher provider throws, the factory field is never set. Each call resolves both
   * providers again.
   */
  @Override
  public void injectMembers(PlayerListFragment instance) {
    injectFormLauncher(instance, formLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Requires the fragment's formLauncher field to be visible to this package.
   */
  public static void injectFormLauncher(PlayerListFragment instance, FormLauncher formLauncher) {
    instance.formLauncher = formLauncher;
  }

  /**
   * Same direct write, for the fragment's view-model factory field.
   */
  public static void injectViewModelFactory(PlayerListFragment instance,
      PlayerListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
