/*
 * Declares the method a component uses to fill in an AssessmentTypesFragment's injected fields.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment;

public interface AssessmentTypesFragment_GeneratedInjector {
  void injectAssessmentTypesFragment(AssessmentTypesFragment assessmentTypesFragment);
}
