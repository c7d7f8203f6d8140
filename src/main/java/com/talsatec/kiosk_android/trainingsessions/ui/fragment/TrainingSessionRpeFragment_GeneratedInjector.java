/*
 * Declares one method that takes a TrainingSessionRpeFragment whose dependencies are to be
 * injected.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.fragment;

public interface TrainingSessionRpeFragment_GeneratedInjector {
  void injectTrainingSessionRpeFragment(
      TrainingSessionRpeFragment trainingSessionRpeFragment);
}
