/*
 * Declares the method a component uses to fill in a PlayerListFragment's injected fields.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment;

public interface PlayerListFragment_GeneratedInjector {
  void injectPlayerListFragment(PlayerListFragment playerListFragment);
}
