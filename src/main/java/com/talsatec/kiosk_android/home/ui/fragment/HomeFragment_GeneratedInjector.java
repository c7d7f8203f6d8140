/*
 * Declares the single method a Dagger component calls to inject a HomeFragment's members.
 */
package com.talsatec.kiosk_android.home.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
