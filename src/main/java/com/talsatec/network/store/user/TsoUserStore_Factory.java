/*
 * Builds TsoUserStore objects for Dagger. The factory holds a Provider of TsoUserApi, and each
 * get() resolves it and constructs a new store through newInstance. Callers can also use
 * newInstance directly with an API instance they already have.
 */
package com.talsatec.network.store.user;

import com.talsatec.network.api.TsoUserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TsoUserStore_Factory implements Factory<TsoUserStore> {
  private final Provider<TsoUserApi> tsoUserApiProvider;

  public TsoUserStore_Factory(Provider<TsoUserApi> tsoUserApiProvider) {
    this.tsoUserApiProvider = tsoUserApiProvider;
  }

  @Override
  public TsoUserStore get() {
    return newInstance(tsoUserApiProvider.get());
  }

  public static TsoUserStore_Factory create(Provider<TsoUserApi> tsoUserApiProvider) {
    return new TsoUserStore_Factory(tsoUserApiProvider);
  }

  public static TsoUserStore newInstance(TsoUserApi tsoUserApi) {
    return new TsoUserStore(tsoUserApi);
  }
}
