/*
 * Declares one method that injects members into a given ImmediateMemoryListSelectionFragment
 * instance.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment;

public interface ImmediateMemoryListSelectionFragment_GeneratedInjector {
  void injectImmediateMemoryListSelectionFragment(ImmediateMemoryListSelectionFragment immediateMemoryListSelectionFragment);
}
