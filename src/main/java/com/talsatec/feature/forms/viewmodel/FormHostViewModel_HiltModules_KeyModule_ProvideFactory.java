/*
 * Supplies the true flag from FormHostViewModel_HiltModules.KeyModule as a Boolean. create returns
 * one shared instance kept in InstanceHolder, which the JVM builds the first time that holder is
 * accessed.
 */
package com.talsatec.feature.forms.viewmodel;

import dagger.internal.Factory;

public final class FormHostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormHostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormHostViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FormHostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormHostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
