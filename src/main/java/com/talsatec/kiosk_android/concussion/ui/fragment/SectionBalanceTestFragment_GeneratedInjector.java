/*
 * Declares one method that injects members into a SectionBalanceTestFragment.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment;

public interface SectionBalanceTestFragment_GeneratedInjector {
  void injectSectionBalanceTestFragment(SectionBalanceTestFragment sectionBalanceTestFragment);
}
