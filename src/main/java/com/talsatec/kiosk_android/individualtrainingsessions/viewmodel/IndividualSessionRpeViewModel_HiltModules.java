/*
 * Registers IndividualSessionRpeViewModel in two Dagger map bindings keyed lazily by its class.
 * KeyModule maps that key to true, and BindsModule maps the same key to the view model itself,
 * typed as ViewModel.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IndividualSessionRpeViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; only the nested modules are used.
   */
  private IndividualSessionRpeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IndividualSessionRpeViewModel.class)
    public static boolean provide() {
      // The value is a constant, so what matters is that an entry exists under this class key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IndividualSessionRpeViewModel.class)
    public abstract ViewModel binds(IndividualSessionRpeViewModel vm);
  }
}
