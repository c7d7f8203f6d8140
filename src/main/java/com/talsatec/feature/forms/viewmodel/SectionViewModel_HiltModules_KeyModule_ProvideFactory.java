/*
 * Exposes SectionViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>: get() and
 * the static provide() both delegate to it, and create() returns the one instance kept in
 * InstanceHolder, built on first access.
 */
package com.talsatec.feature.forms.viewmodel;

import dagger.internal.Factory;

public final class SectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
