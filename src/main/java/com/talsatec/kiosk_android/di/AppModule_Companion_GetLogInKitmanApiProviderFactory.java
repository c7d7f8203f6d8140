/*
 * Hands out an ApiProvider<TalsaTecAPI, String> by fetching a LogInKitmanApiCreator and a
 * NetworkUrlController on each get() and passing both to
 * AppModule.Companion.getLogInKitmanApiProvider, which must not return null. When the creator
 * comes from the module's creator binding, it is itself built from a NetworkUrlController. A URL
 * controller then reaches this module method twice, once inside the creator and once directly.
 * Whether those are one object depends on the providers given to create().
 */
package com.talsatec.kiosk_android.di;

import com.talsatec.kiosk_android.networking.LogInKitmanApiCreator;
import com.talsatec.network.NetworkUrlController;
import com.talsatec.network.api.TalsaTecAPI;
import com.talsatec.network.common.api.ApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ApiProvider<TalsaTecAPI, String>, which depends on the
 * LogInKitmanApiCreator binding as well as the NetworkUrlController.
 */
public final class AppModule_Companion_GetLogInKitmanApiProviderFactory implements Factory<ApiProvider<TalsaTecAPI, String>> {
  private final Provider<LogInKitmanApiCreator> logInKitmanApiCreatorProvider;

  private final Provider<NetworkUrlController> networkUrlControllerProvider;

  public AppModule_Companion_GetLogInKitmanApiProviderFactory(
      Provider<LogInKitmanApiCreator> logInKitmanApiCreatorProvider,
      Provider<NetworkUrlController> networkUrlControllerProvider) {
    this.logInKitmanApiCreatorProvider = logInKitmanApiCreatorProvider;
    this.networkUrlControllerProvider = networkUrlControllerProvider;
  }

  @Override
  public ApiProvider<TalsaTecAPI, String> get() {
    // The creator provider is read first, so any construction it triggers, including its own URL
    // controller lookup, finishes before the URL controller is fetched here.
    return getLogInKitmanApiProvider(logInKitmanApiCreatorProvider.get(), networkUrlControllerProvider.get());
  }

  public static AppModule_Companion_GetLogInKitmanApiProviderFactory create(
      Provider<LogInKitmanApiCreator> logInKitmanApiCreatorProvider,
      Provider<NetworkUrlController> networkUrlControllerProvider) {
    return new AppModule_Companion_GetLogInKitmanApiProviderFactory(logInKitmanApiCreatorProvider, networkUrlControllerProvider);
  }

  public static ApiProvider<TalsaTecAPI, String> getLogInKitmanApiProvider(
      LogInKitmanApiCreator logInKitmanApiCreator, NetworkUrlController networkUrlController) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.getLogInKitmanApiProvider(logInKitmanApiCreator, networkUrlController));
  }
}
