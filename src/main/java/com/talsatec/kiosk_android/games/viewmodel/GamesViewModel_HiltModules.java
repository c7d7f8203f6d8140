/*
 * Holds the two Dagger modules that make GamesViewModel reachable by its class. BindsModule adds
 * the instance to a ViewModel map. KeyModule adds a true flag to a boolean map under the same
 * class key.
 */
package com.talsatec.kiosk_android.games.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GamesViewModel_HiltModules {
  private GamesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GamesViewModel.class)
    public abstract ViewModel binds(GamesViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GamesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
