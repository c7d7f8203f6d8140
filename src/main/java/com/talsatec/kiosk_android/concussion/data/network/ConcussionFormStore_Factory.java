/*
 * Builds ConcussionFormStore instances for Dagger from four providers: a coroutine dispatcher, an
 * API provider typed to User, the UserManager and a Gson instance. create() wraps the providers
 * once. Every get() pulls a value from each provider and passes them to newInstance, which calls
 * the constructor directly.
 */
package com.talsatec.kiosk_android.concussion.data.network;

import com.google.gson.Gson;
import com.talsatec.data.common.model.User;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConcussionFormStore_Factory implements Factory<ConcussionFormStore> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ApiProvider<TalsaTecAPI, User>> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ConcussionFormStore_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  // A new store is built on each call; whether the store's dependencies are shared depends on how
  // their providers are scoped.
  @Override
  public ConcussionFormStore get() {
    return newInstance(dispatcherProvider.get(), apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static ConcussionFormStore_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    return new ConcussionFormStore_Factory(dispatcherProvider, apiProvider, userManagerProvider, gsonProvider);
  }

  // Builds the store from ready values, with no providers involved.
  public static ConcussionFormStore newInstance(CoroutineDispatcher dispatcher,
      ApiProvider<TalsaTecAPI, User> apiProvider, UserManager userManager, Gson gson) {
    return new ConcussionFormStore(dispatcher, apiProvider, userManager, gson);
  }
}
