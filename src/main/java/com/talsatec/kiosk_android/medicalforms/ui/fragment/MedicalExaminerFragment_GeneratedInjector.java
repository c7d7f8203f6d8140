/*
 * Declares the method a component uses to fill in a MedicalExaminerFragment's injected fields.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment;

public interface MedicalExaminerFragment_GeneratedInjector {
  void injectMedicalExaminerFragment(MedicalExaminerFragment medicalExaminerFragment);
}
