/*
 * Fills the menuViewModelFactory and workManager fields of a MenuFragment that already exists,
 * using providers given to the constructor or to create. injectMembers takes one value from each
 * provider and writes it through the two static setters. Those setters can also be called directly
 * with values the caller already has.
 */
package com.talsatec.feature.forms.ui.fragment;

import androidx.work.WorkManager;

import com.talsatec.feature.forms.viewmodel.MenuViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuViewModelFactory> menuViewModelFactoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public MenuFragment_MembersInjector(Provider<MenuViewModelFactory> menuViewModelFactoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.menuViewModelFactoryProvider = menuViewModelFactoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuViewModelFactory> menuViewModelFactoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new MenuFragment_MembersInjector(menuViewModelFactoryProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Each provider is asked again on every injection. Whether two fragments share one factory or
    // one WorkManager depends on how those providers are bound, not on this class.
    injectMenuViewModelFactory(instance, menuViewModelFactoryProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectMenuViewModelFactory(MenuFragment instance,
      MenuViewModelFactory menuViewModelFactory) {
    instance.menuViewModelFactory = menuViewModelFactory;
  }

  public static void injectWorkManager(MenuFragment instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
