/*
 * Declares a single injection method that takes a LegacyFormsFragment.
 */
package com.talsatec.kiosk_android.legacy.forms.ui.fragment;

public interface LegacyFormsFragment_GeneratedInjector {
  void injectLegacyFormsFragment(LegacyFormsFragment legacyFormsFragment);
}
