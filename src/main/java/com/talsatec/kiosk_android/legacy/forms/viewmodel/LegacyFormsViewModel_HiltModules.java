/*
 * Registers LegacyFormsViewModel in two Dagger maps, both keyed by the same class through
 * LazyClassKey. BindsModule maps the key to the view model instance as a ViewModel, and KeyModule
 * maps it to a boolean entry.
 */
package com.talsatec.kiosk_android.legacy.forms.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LegacyFormsViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, since this class only groups the two nested
   * modules.
   */
  private LegacyFormsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LegacyFormsViewModel.class)
    public abstract ViewModel binds(LegacyFormsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LegacyFormsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
