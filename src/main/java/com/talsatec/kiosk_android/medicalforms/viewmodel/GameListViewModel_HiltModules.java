/*
 * Registers GameListViewModel in two Dagger maps keyed lazily by its class. BindsModule adds the
 * GameListViewModelFactory, typed as Object, and KeyModule adds the value true under the same key.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameListViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules.
   */
  private GameListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameListViewModel.class)
    public abstract Object bind(GameListViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
