/*
 * Holds the two Dagger modules that make AthleteGameRpeViewModel reachable by its class.
 * BindsModule puts the instance into a ViewModel map. KeyModule puts a true flag into a boolean
 * map under the same class key.
 */
package com.talsatec.kiosk_android.games.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AthleteGameRpeViewModel_HiltModules {
  private AthleteGameRpeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AthleteGameRpeViewModel.class)
    public abstract ViewModel binds(AthleteGameRpeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AthleteGameRpeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
