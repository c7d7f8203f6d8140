/*
 * Supplies AwsApi from a single dependency. get obtains the NetworkUrlController from its provider
 * and passes it to AppModule.Companion.getAwsApi, so the API is built from whatever that
 * controller holds when get runs.
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.feature.forms.data.network.AwsApi;
import com.talsatec.network.NetworkUrlController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_GetAwsApiFactory implements Factory<AwsApi> {
  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  public AppModule_Companion_GetAwsApiFactory(
      Provider<NetworkUrlController> networkUrlControllerProvider) {
    this.networkUrlControllerProvider = networkUrlControllerProvider;
  }

  @Override
  public AwsApi get() {
    return getAwsApi(networkUrlControllerProvider.get());
  }

  public static AppModule_Companion_GetAwsApiFactory create(
      Provider<NetworkUrlController> networkUrlControllerProvider) {
    return new AppModule_Companion_GetAwsApiFactory(networkUrlControllerProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here, so AwsApi consumers never
   * receive null from this binding.
   */
  public static AwsApi getAwsApi(NetworkUrlController networkUrlController) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getAwsApi(networkUrlController));
  }
}
