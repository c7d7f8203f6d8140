/*
 * Registers EntryViewModel in Hilt's view-model maps: BindsModule contributes the instance keyed
 * by its class, and KeyModule contributes a true entry under the same key, marking the class as an
 * injectable view model.
 */
package com.talsatec.kiosk_android.entry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EntryViewModel_HiltModules {
  private EntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EntryViewModel.class)
    public abstract ViewModel binds(EntryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EntryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
