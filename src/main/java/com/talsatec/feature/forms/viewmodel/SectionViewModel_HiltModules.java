/*
 * Registers SectionViewModel under its class key in two maps. KeyModule adds the flag true and
 * BindsModule adds the SectionViewModelFactory as an Object, so both entries are found through the
 * same class key.
 */
package com.talsatec.feature.forms.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SectionViewModel_HiltModules {
  private SectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SectionViewModel.class)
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
    @LazyClassKey(SectionViewModel.class)
    public abstract Object bind(SectionViewModelFactory factory);
  }
}
