/*
 * Registers TwoFactorCodeViewModel for Hilt's view-model lookup. BindsModule puts the instance
 * into the ViewModel map under its lazy class key, and KeyModule puts a boolean under the same
 * key.
 */
package com.talsatec.views.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TwoFactorCodeViewModel_HiltModules {
  private TwoFactorCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TwoFactorCodeViewModel.class)
    public abstract ViewModel binds(TwoFactorCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TwoFactorCodeViewModel.class)
    public static boolean provide() {
      // Always true, so the entry carries nothing beyond its key.
      return true;
    }
  }
}
