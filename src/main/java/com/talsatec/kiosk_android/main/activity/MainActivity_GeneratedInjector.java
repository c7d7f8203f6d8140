/*
 * Declares the single method a Dagger component uses to fill in a MainActivity's injected fields.
 */
package com.talsatec.kiosk_android.main.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
