/*
 * Declares the one method a Dagger component uses to inject an IndividualSessionRpeFragment.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.ui.fragment;

public interface IndividualSessionRpeFragment_GeneratedInjector {
  void injectIndividualSessionRpeFragment(IndividualSessionRpeFragment individualSessionRpeFragment);
}
