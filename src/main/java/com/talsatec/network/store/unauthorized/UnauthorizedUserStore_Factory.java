/*
 * Supplies UnauthorizedUserStore objects to Dagger. get() takes an ApiProvider typed on
 * TalsaTecAPI and String from the held Provider and passes it to newInstance, which builds the
 * store.
 */
package com.talsatec.network.store.unauthorized;

import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnauthorizedUserStore_Factory implements Factory<UnauthorizedUserStore> {
  /**
   * This has the same type as the Provider in LoginStore_Factory. The factory does not tell them
   * apart, so which ApiProvider arrives depends only on what is passed to create() or the
   * constructor.
   */
  private final Provider<ApiProvider<TalsaTecAPI, String>> apiProvider;

  public UnauthorizedUserStore_Factory(
      Provider<ApiProvider<TalsaTecAPI, String>> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UnauthorizedUserStore get() {
    return newInstance(apiProvider.get());
  }

  public static UnauthorizedUserStore_Factory create(
      Provider<ApiProvider<TalsaTecAPI, String>> apiProvider) {
    return new UnauthorizedUserStore_Factory(apiProvider);
  }

  public static UnauthorizedUserStore newInstance(
      ApiProvider<TalsaTecAPI, String> apiProvider) {
    return new UnauthorizedUserStore(apiProvider);
  }
}
