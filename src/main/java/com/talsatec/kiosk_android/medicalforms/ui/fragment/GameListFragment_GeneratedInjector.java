/*
 * Declares the method a component uses to fill in a GameListFragment's injected fields.
 */
package com.talsatec.kiosk_android.medicalforms.ui.fragment;

public interface GameListFragment_GeneratedInjector {
  void injectGameListFragment(GameListFragment gameListFragment);
}
