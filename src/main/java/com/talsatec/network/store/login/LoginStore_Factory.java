/*
 * Builds LoginStore objects for Dagger from an ApiProvider typed on TalsaTecAPI and String. It
 * resolves that ApiProvider through the held Provider on each get() and passes it to newInstance.
 */
package com.talsatec.network.store.login;

import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginStore_Factory implements Factory<LoginStore> {
  /**
   * The String type argument makes this a different type from the User-typed ApiProvider that
   * UserStore_Factory holds.
   */
  private final Provider<ApiProvider<TalsaTecAPI, String>> loginInKitmanApiProvider;

  public LoginStore_Factory(Provider<ApiProvider<TalsaTecAPI, String>> loginInKitmanApiProvider) {
    this.loginInKitmanApiProvider = loginInKitmanApiProvider;
  }

  @Override
  public LoginStore get() {
    return newInstance(loginInKitmanApiProvider.get());
  }

  public static LoginStore_Factory create(
      Provider<ApiProvider<TalsaTecAPI, String>> loginInKitmanApiProvider) {
    return new LoginStore_Factory(loginInKitmanApiProvider);
  }

  public static LoginStore newInstance(
      ApiProvider<TalsaTecAPI, String> loginInKitmanApiProvider) {
    return new LoginStore(loginInKitmanApiProvider);
  }
}
