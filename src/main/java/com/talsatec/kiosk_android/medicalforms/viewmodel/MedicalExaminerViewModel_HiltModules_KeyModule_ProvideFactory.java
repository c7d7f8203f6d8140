/*
 * Wraps MedicalExaminerViewModel_HiltModules.KeyModule.provide as a Factory of Boolean so Dagger
 * can fill the map entry. create returns one shared instance built on first access, and every get
 * returns true.
 */
package com.talsatec.kiosk_android.medicalforms.viewmodel;

import dagger.internal.Factory;

public final class MedicalExaminerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MedicalExaminerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MedicalExaminerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MedicalExaminerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MedicalExaminerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
