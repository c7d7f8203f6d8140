/*
 * Declares the one method a Dagger component calls to inject members into an
 * IndividualTrainingSessionFragment.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment;

public interface IndividualTrainingSessionFragment_GeneratedInjector {
  void injectIndividualTrainingSessionFragment(
      IndividualTrainingSessionFragment individualTrainingSessionFragment);
}
