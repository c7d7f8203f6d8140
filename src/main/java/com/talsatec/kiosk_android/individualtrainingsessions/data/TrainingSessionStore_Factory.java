/*
 * Builds TrainingSessionStore objects for Dagger from three providers: an ApiProvider typed on
 * TalsaTecAPI and User, a UserManager and a Gson. create wraps the providers once. Each get()
 * pulls one value from each provider and passes them to newInstance, which calls the constructor
 * in that same order.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.data;

import com.google.gson.Gson;
import com.talsatec.data.common.model.User;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingSessionStore_Factory implements Factory<TrainingSessionStore> {
  /**
   * Supplies the API access object, parameterised by the TalsaTecAPI interface and the User type.
   */
  private final Provider<ApiProvider<TalsaTecAPI, User>> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Gson> gsonProvider;

  public TrainingSessionStore_Factory(Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrainingSessionStore get() {
    // Every call builds a new store. The providers are asked in order, so if one throws, the later
    // ones are never called and no store is made.
    return newInstance(apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static TrainingSessionStore_Factory create(
      Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    return new TrainingSessionStore_Factory(apiProvider, userManagerProvider, gsonProvider);
  }

  /**
   * Lets code that already holds all three dependencies build a store without going through
   * providers.
   */
  public static TrainingSessionStore newInstance(ApiProvider<TalsaTecAPI, User> apiProvider,
      UserManager userManager, Gson gson) {
    return new TrainingSessionStore(apiProvider, userManager, gson);
  }
}
