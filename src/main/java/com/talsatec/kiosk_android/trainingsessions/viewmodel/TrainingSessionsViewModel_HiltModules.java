/*
 * Adds TrainingSessionsViewModel to two maps keyed by its class. KeyModule contributes a constant
 * true, and BindsModule contributes the injected instance typed as ViewModel. Both entries share
 * one class key, so the view model can be matched and then constructed by class.
 */
package com.talsatec.kiosk_android.trainingsessions.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrainingSessionsViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the nested modules.
   */
  private TrainingSessionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrainingSessionsViewModel.class)
    public static boolean provide() {
      // Constant value, so only the presence of the class key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrainingSessionsViewModel.class)
    public abstract ViewModel binds(TrainingSessionsViewModel vm);
  }
}
