/*
 * Builds QuestionnaireStore objects for dependency injection. The constructor keeps three
 * providers, and each get() call asks every provider for a value and passes the API provider, user
 * manager and Gson to a new QuestionnaireStore. create() wraps ready providers in a factory, while
 * newInstance() builds a store from plain values with no providers involved.
 */
package com.talsatec.kiosk_android.legacy.forms.data;

import com.google.gson.Gson;
import com.talsatec.data.common.model.User;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireStore_Factory implements Factory<QuestionnaireStore> {
  private final Provider<ApiProvider<TalsaTecAPI, User>> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Gson> gsonProvider;

  public QuestionnaireStore_Factory(Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public QuestionnaireStore get() {
    // Nothing is cached here, so every call returns a new QuestionnaireStore. Whether the three
    // arguments are shared between stores depends on how each provider is bound.
    return newInstance(apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static QuestionnaireStore_Factory create(
      Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    return new QuestionnaireStore_Factory(apiProvider, userManagerProvider, gsonProvider);
  }

  public static QuestionnaireStore newInstance(
      ApiProvider<TalsaTecAPI, User> apiProvider, UserManager userManager, Gson gson) {
    return new QuestionnaireStore(apiProvider, userManager, gson);
  }
}
