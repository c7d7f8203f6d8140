/*
 * Registers IndividualSessionsViewModel in two Dagger map bindings keyed lazily by its class.
 * KeyModule maps that key to true, and BindsModule maps the same key to the view model instance,
 * typed as ViewModel.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IndividualSessionsViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; only the nested modules are used.
   */
  private IndividualSessionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IndividualSessionsViewModel.class)
    public static boolean provide() {
      // The value is a constant, so only the presence of this class key in the map carries
      // meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IndividualSessionsViewModel.class)
    public abstract ViewModel binds(IndividualSessionsViewModel vm);
  }
}
