/*
 * Declares the single entry point Hilt uses to inject AthleteGameRpeFragment.
 */
package com.talsatec.kiosk_android.games.ui.fragment;

public interface AthleteGameRpeFragment_GeneratedInjector {
  void injectAthleteGameRpeFragment(
      AthleteGameRpeFragment athleteGameRpeFragment);
}
