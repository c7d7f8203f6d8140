/*
 * Declares the method a component uses to fill in a PlayerConfirmationDialogFragment's injected
 * fields.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment;

public interface PlayerConfirmationDialogFragment_GeneratedInjector {
  void injectPlayerConfirmationDialogFragment(
      PlayerConfirmationDialogFragment playerConfirmationDialogFragment);
}
