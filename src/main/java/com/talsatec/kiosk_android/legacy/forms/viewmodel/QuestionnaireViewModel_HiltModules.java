/*
 * Registers QuestionnaireViewModel in two Dagger maps under the same LazyClassKey. BindsModule
 * maps the class to the view model instance as a ViewModel, and KeyModule maps it to a boolean
 * value of true.
 */
package com.talsatec.kiosk_android.legacy.forms.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuestionnaireViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, since this class only groups the two nested
   * modules.
   */
  private QuestionnaireViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuestionnaireViewModel.class)
    public abstract ViewModel binds(QuestionnaireViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuestionnaireViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
