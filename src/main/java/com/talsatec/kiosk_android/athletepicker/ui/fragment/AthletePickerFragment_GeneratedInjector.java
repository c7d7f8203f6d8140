/*
 * Declares the single hook that injects dependencies into an AthletePickerFragment.
 */
package com.talsatec.kiosk_android.athletepicker.ui.fragment;

public interface AthletePickerFragment_GeneratedInjector {
  void injectAthletePickerFragment(AthletePickerFragment athletePickerFragment);
}
