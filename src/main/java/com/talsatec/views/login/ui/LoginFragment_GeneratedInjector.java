/*
 * Declares the method a component calls to inject LoginFragment's fields.
 */
package com.talsatec.views.login.ui;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
