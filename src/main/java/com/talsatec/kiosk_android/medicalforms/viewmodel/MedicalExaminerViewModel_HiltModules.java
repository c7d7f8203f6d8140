/*
 * Adds MedicalExaminerViewModel to two Dagger maps keyed lazily by its class. BindsModule binds
 * the view model itself as a ViewModel, unlike GameListViewModel's modules, which bind a factory.
 * KeyModule contributes true under the same key.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MedicalExaminerViewModel_HiltModules {
  private MedicalExaminerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MedicalExaminerViewModel.class)
    public abstract ViewModel binds(MedicalExaminerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MedicalExaminerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
