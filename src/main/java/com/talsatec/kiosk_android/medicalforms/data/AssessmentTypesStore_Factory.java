/*
 * Constructs AssessmentTypesStore from a typed API provider, the user manager and a Gson instance.
 * get() pulls one value from each provider in constructor order and hands them to newInstance, so
 * each call yields a new store. create stores the three providers without resolving them.
 */
package com.talsatec.kiosk_android.medicalforms.data;

import com.google.gson.Gson;
import com.talsatec.data.common.model.User;
import com.talsatec.kiosk_android.login.data.UserManager;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssessmentTypesStore_Factory implements Factory<AssessmentTypesStore> {
  /**
   * Supplies an ApiProvider parameterised by the TalsaTecAPI interface and the User model.
   */
  private final Provider<ApiProvider<TalsaTecAPI, User>> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Gson> gsonProvider;

  public AssessmentTypesStore_Factory(Provider<ApiProvider<TalsaTecAPI, User>> apiProvider,
      Provider<UserManager> userManagerProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AssessmentTypesStore get() {
    // Provider order here must match newInstance's parameters: API, user manager, then Gson.
    return newInstance(apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static AssessmentTypesStore_Factory create(
      Provider<ApiProvider<TalsaTecAPI, User>> apiProvider, Provider<UserManager> userManagerProvider,
      Provider<Gson> gsonProvider) {
    return new AssessmentTypesStore_Factory(apiProvider, userManagerProvider, gsonProvider);
  }

  /**
   * Builds a store from values that are already resolved, with no providers involved.
   */
  public static AssessmentTypesStore newInstance(ApiProvider<TalsaTecAPI, User> apiProvider,
      UserManager userManager, Gson gson) {
    return new AssessmentTypesStore(apiProvider, userManager, gson);
  }
}
