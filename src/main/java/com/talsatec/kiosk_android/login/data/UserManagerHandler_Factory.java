/*
 * Builds UserManagerHandler objects for Dagger from a UserManager provider. get() fetches the
 * manager and passes it to newInstance, which calls the constructor. create() only stores the
 * provider, which is resolved again on every later get().
 */
package com.talsatec.kiosk_android.login.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagerHandler_Factory implements Factory<UserManagerHandler> {
  private final Provider<UserManager> userManagerProvider;

  public UserManagerHandler_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserManagerHandler get() {
    return newInstance(userManagerProvider.get());
  }

  public static UserManagerHandler_Factory create(Provider<UserManager> userManagerProvider) {
    return new UserManagerHandler_Factory(userManagerProvider);
  }

  public static UserManagerHandler newInstance(UserManager userManager) {
    return new UserManagerHandler(userManager);
  }
}
