/*
 * Exposes KeyModule's boolean map entry for QuestionnaireViewModel as a Dagger Factory. create()
 * returns a single instance held in a nested holder class, and get() and provide() both forward to
 * KeyModule.provide(), so the result is always true.
 */
package com.talsatec.kiosk_android.legacy.forms.viewmodel;

import dagger.internal.Factory;

public final class QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestionnaireViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
