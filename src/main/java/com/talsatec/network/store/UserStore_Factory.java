/*
 * Produces UserStore objects for Dagger from an ApiProvider typed on TalsaTecAPI and User. The
 * factory keeps only the Provider and resolves it on each get(), so every store is built around
 * whatever ApiProvider that Provider returns at that moment.
 */
package com.talsatec.network.store;

import com.talsatec.data.common.model.User;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStore_Factory implements Factory<UserStore> {
  /**
   * The User type argument makes this a different type from the String-typed ApiProvider that the
   * login and unauthorized store factories hold.
   */
  private final Provider<ApiProvider<TalsaTecAPI, User>> authenticatedKitmanApiProvider;

  public UserStore_Factory(
      Provider<ApiProvider<TalsaTecAPI, User>> authenticatedKitmanApiProvider) {
    this.authenticatedKitmanApiProvider = authenticatedKitmanApiProvider;
  }

  @Override
  public UserStore get() {
    return newInstance(authenticatedKitmanApiProvider.get());
  }

  public static UserStore_Factory create(
      Provider<ApiProvider<TalsaTecAPI, User>> authenticatedKitmanApiProvider) {
    return new UserStore_Factory(authenticatedKitmanApiProvider);
  }

  public static UserStore newInstance(
      ApiProvider<TalsaTecAPI, User> authenticatedKitmanApiProvider) {
    return new UserStore(authenticatedKitmanApiProvider);
  }
}
