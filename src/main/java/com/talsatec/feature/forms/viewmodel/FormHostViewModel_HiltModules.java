/*
 * Registers FormHostViewModel under its class key in two maps. KeyModule contributes the flag
 * true, and BindsModule contributes the FormHostViewModelFactory as an Object, so a lookup by that
 * class finds both the flag and the factory.
 */
package com.talsatec.feature.forms.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormHostViewModel_HiltModules {
  private FormHostViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FormHostViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FormHostViewModel.class)
    public abstract Object bind(FormHostViewModelFactory factory);
  }
}
