/*
 * Declares the method a component calls to inject TwoFactorCodeActivity's members.
 */
package com.talsatec.views.login.ui;

public interface TwoFactorCodeActivity_GeneratedInjector {
  void injectTwoFactorCodeActivity(TwoFactorCodeActivity twoFactorCodeActivity);
}
