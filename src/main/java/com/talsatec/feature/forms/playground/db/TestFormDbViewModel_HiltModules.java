/*
 * Both modules use the same class key, so the view-model map and the boolean key map stay matched:
 * the boolean entry only marks the class, and the binding supplies the instance built through its
 * injected constructor.
 */
package com.talsatec.feature.forms.playground.db;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers TestFormDbViewModel under its class key in the two view-model maps.
 */
public final class TestFormDbViewModel_HiltModules {
  /**
   * Private constructors keep the holder and its modules from being instantiated, since only their
   * static and abstract declarations are used.
   */
  private TestFormDbViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestFormDbViewModel.class)
    public abstract ViewModel binds(TestFormDbViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestFormDbViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
