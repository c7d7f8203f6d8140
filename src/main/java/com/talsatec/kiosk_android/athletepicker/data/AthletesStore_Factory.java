/*
 * Builds AthletesStore objects for Dagger. The factory keeps three providers, and each get call
 * asks them for an API provider, a UserManager and a Gson. It then passes the three values to
 * newInstance, which calls the AthletesStore constructor. Whether the store gets shared or new
 * objects depends on how those providers are scoped.
 */
package com.talsatec.kiosk_android.athletepicker.data;

import com.google.gson.Gson;
import com.talsatec.data.common.model.User;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AthletesStore_Factory implements Factory<AthletesStore> {
  private final Provider<ApiProvider<TalsaTecAPI, User>> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Gson> gsonProvider;

  public AthletesStore_Factory(Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AthletesStore get() {
    // The providers are read in constructor-argument order, and a new store is built on every
    // call. If a provider throws, no store is created.
    return newInstance(apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static AthletesStore_Factory create(
      Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    return new AthletesStore_Factory(apiProvider, userManagerProvider, gsonProvider);
  }

  public static AthletesStore newInstance(ApiProvider<TalsaTecAPI, User> apiProvider,
      UserManager userManager, Gson gson) {
    return new AthletesStore(apiProvider, userManager, gson);
  }
}
