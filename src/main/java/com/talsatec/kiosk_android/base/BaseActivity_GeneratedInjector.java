/*
 * Declares the single hook that injects dependencies into a BaseActivity.
 */
package com.talsatec.kiosk_android.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
