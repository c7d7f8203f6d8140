/*
 * Declares one method that injects members into a given DigitsBackwardsListSelectionFragment
 * instance.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment;

public interface DigitsBackwardsListSelectionFragment_GeneratedInjector {
  void injectDigitsBackwardsListSelectionFragment(DigitsBackwardsListSelectionFragment digitsBackwardsListSelectionFragment);
}
