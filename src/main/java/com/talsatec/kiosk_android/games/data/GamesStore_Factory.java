/*
 * Builds GamesStore instances for Dagger from three providers: the API provider typed for
 * TalsaTecAPI and User, the UserManager and Gson. create() only wraps the providers and resolves
 * nothing. get() pulls one value from each provider per call and hands them to newInstance, which
 * calls the constructor directly.
 */
package com.talsatec.kiosk_android.games.data;

import com.google.gson.Gson;
import com.talsatec.data.common.model.User;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesStore_Factory implements Factory<GamesStore> {
  private final Provider<ApiProvider<TalsaTecAPI, User>> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Gson> gsonProvider;

  public GamesStore_Factory(Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GamesStore get() {
    // Each call asks every provider again. Whether GamesStore instances share their API, user
    // manager and Gson therefore depends on how those providers are scoped, not on this factory.
    return newInstance(apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static GamesStore_Factory create(Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    return new GamesStore_Factory(apiProvider, userManagerProvider, gsonProvider);
  }

  public static GamesStore newInstance(ApiProvider<TalsaTecAPI, User> api,
      UserManager userManager, Gson gson) {
    return new GamesStore(api, userManager, gson);
  }
}
