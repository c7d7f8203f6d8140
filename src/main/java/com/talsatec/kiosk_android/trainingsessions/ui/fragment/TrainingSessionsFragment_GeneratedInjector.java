/*
 * Declares one method that takes a TrainingSessionsFragment whose dependencies are to be injected.
 */
package com.talsatec.kiosk_android.trainingsessions.ui.fragment;

public interface TrainingSessionsFragment_GeneratedInjector {
  void injectTrainingSessionsFragment(TrainingSessionsFragment trainingSessionsFragment);
}
