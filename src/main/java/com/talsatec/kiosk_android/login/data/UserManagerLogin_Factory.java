/*
 * Builds UserManagerLogin objects for Dagger from a UserManager provider, in the same way the
 * handler factory does. get() resolves the manager and hands it to newInstance, the single
 * constructor call site. create() only stores the provider until then.
 */
package com.talsatec.kiosk_android.login.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagerLogin_Factory implements Factory<UserManagerLogin> {
  private final Provider<UserManager> userManagerProvider;

  public UserManagerLogin_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserManagerLogin get() {
    return newInstance(userManagerProvider.get());
  }

  public static UserManagerLogin_Factory create(Provider<UserManager> userManagerProvider) {
    return new UserManagerLogin_Factory(userManagerProvider);
  }

  public static UserManagerLogin newInstance(UserManager userManager) {
    return new UserManagerLogin(userManager);
  }
}
